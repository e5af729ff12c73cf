/*
 * Runs after a price lookup. On error it shows a toast; otherwise it builds an OrderAndroid Parse
 * object for the current user and saves it in the background. The fragment's shared page index
 * chooses the pay mode. StoreOrderCreateHandler gets the outcome directly when no user is logged
 * in, or through SaveObserverCallback after the save.
 */
package app.bravevel

import com.garnerex.app.android.bravevel.StoreOrderFragmentJFY
import com.parse.ParseACL
import com.parse.ParseObject
import com.parse.ParseUser
import kotlin.jvm.internal.Ref

internal class SaveOrderLambda(
    private val storeOrderFragmentJFY: StoreOrderFragmentJFY,
    private val identityRef: Ref.ObjectRef<String>,
    private val username: Ref.ObjectRef<String>
) : Function2<ValueHolder?, Error?, Unit> {

    override fun invoke(valueHolder: ValueHolder?, error: Error?) {
        if (error != null) {
            AppNameProvider.showToast(storeOrderFragmentJFY.requireContext(), error.localizedMessage)
        } else {
            // A missing value holder gives a price of 0.0, which then becomes the order total.
            val price = valueHolder?.value ?: 0.0
            val productId = identityRef.element
            val user = username.element
            val itemPrice = price * 1
            // Order time in whole seconds since the epoch.
            val timestamp = System.currentTimeMillis() / 1000
            val payMode = Ref.IntRef()
            payMode.element = 3
            // Page index 5 gives pay mode 5; every other index, null included, gives 3.
            if (storeOrderFragmentJFY.sharedViewModel.pageIndex.value == 3) {
                payMode.element = 3
            } else if (storeOrderFragmentJFY.sharedViewModel.pageIndex.value == 5) {
                payMode.element = 5
            } else {
                payMode.element = 3
            }
            val callback = StoreOrderCreateHandler(
                storeOrderFragmentJFY,
                payMode.element,
                identityRef.element
            )
            val parseUser = ParseUser.getCurrentUser()
            if (parseUser == null) {
                callback(false, null, Error("Don't get parse user"))
            } else {
                // Only the owning user gets read access; public read and write are off, and the
                // owner is not given write access.
                val aCL = ParseACL()
                aCL.setPublicReadAccess(false)
                aCL.setPublicWriteAccess(false)
                aCL.setReadAccess(parseUser, true)
                aCL.setWriteAccess(parseUser, false)
                val parseObject = ParseObject("OrderAndroid")
                parseObject.put("product_identifier", productId)
                parseObject.put("order_timestamp", timestamp)
                parseObject.put("is_refund", 0)
                parseObject.put("user", parseUser)
                parseObject.put("product_identifier", productId)
                parseObject.put("username", user)
                parseObject.put("order_status", 0)
                parseObject.put("quantity", 1)
                parseObject.put("app_install_source", 301)
                parseObject.put("pay_mode", payMode.element)
                parseObject.put("order_total_price", itemPrice)
                parseObject.setACL(aCL)
                // The object itself goes to the wrapper along with the result handler, so the
                // handler can be called once the background save completes.
                parseObject.saveInBackground(SaveObserverCallback(callback, parseObject))
            }
        }
    }
}
