/*
 * Handles an order-creation result. On failure it runs CreateOrderErrorTask on the main thread. On
 * success, on the calling thread, it passes the held item, the completion flag and the result
 * string to the fragment's requestPurchase.
 */
package app.bravevel

import com.garnerex.app.android.bravevel.StoreOrderFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref.ObjectRef as ItemHolder
import kotlin.jvm.internal.Ref.BooleanRef

class StoreOrderResultHandler2(val fragment: StoreOrderFragment, val hResult : ItemHolder<String>,
val completeFlag : BooleanRef) : (Boolean, String?, Error?)-> Unit {

    override fun invoke(flag : Boolean, resultString: String?, errorObject : Error?) {
        if(!flag){

            (GlobalScope).launch(Dispatchers.Main){


                CreateOrderErrorTask(fragment).run()

            }

        }
        else {

            fragment.requestPurchase(hResult.element, completeFlag.element, resultString)

        }
    }


}
