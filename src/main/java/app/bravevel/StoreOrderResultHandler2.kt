package app.bravevel

import com.garnerex.app.android.bravevel.StoreOrderFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class StoreOrderResultHandler2(val fragment: StoreOrderFragment, val hResult : ItemHolder<String>,
val completeFlag : ItemHolder<Boolean>) : (Boolean, String, Error)-> Unit {

    /**
     * When flag is false, the error task runs on the main thread. Otherwise the current holder
     * contents and resultString are passed to requestPurchase.
     */
    override fun invoke(flag : Boolean, resultString: String, errorObject : Error) {
        if(!flag){

            (GlobalScope).launch(Dispatchers.Main){


                CreateOrderErrorTask(fragment)

            }

        }
        else {

            fragment.requestPurchase(hResult.h, completeFlag.h, resultString)

        }
    }


}
