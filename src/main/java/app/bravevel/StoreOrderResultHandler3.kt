/*
 * Carries a store order's outcome through Alipay payment. A failed order step, or a success
 * without an order string, goes straight to the callback. Otherwise PayTask runs on an IO
 * coroutine and its status is handled on the main thread. Status 9000 re-reads the order from the
 * OrderAndroid Parse class, stores an expiry timestamp for the yearly or lifetime product,
 * broadcasts, then reports. Other statuses broadcast a transaction type, and all but 6001 report a
 * formatted failure.
 */
package app.bravevel

import android.content.Context
import android.content.Intent
import com.alipay.sdk.app.PayTask
import com.garnerex.app.android.bravevel.StoreOrderFragmentJFY
import com.garnerex.app.android.jfyaudioeditor.R
import com.parse.ParseObject
import com.parse.ParseQuery
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class StoreOrderResultHandler3(
    private val orderId: String?,
    private val fragment: StoreOrderFragmentJFY,
    private val callback: ((Boolean, String?) -> Unit)?
) : (Boolean, String, String?) -> Unit {
    /**
     * wxMessageId is the order string passed to payV2; message is used only when the order step
     * failed.
     */
    override fun invoke(success: Boolean, message: String, wxMessageId: String?) {
        if (success) {
            val orderMessage = wxMessageId
            if (orderMessage != null) {
                if (AppHolder.instance == null) {
                    AppHolder.instance = AppHolder()
                }
                // A null orderId becomes an empty string for the later Parse lookup.
                val orderObjectId = this.orderId ?: ""
                val activity = this.fragment.requireActivity()

                // payV2 blocks until the payment flow returns, so it runs on the IO dispatcher
                // with the activity captured beforehand.
                GlobalScope.launch (Dispatchers.IO, CoroutineStart.DEFAULT,
                    {
                    val payTask = PayTask(activity)

                     val result = payTask.payV2(orderMessage, true)//得到支付结果

                    // Switches back to the main thread for status handling, broadcasts and the
                    // callback.
                    GlobalScope.launch(Dispatchers.Main, CoroutineStart.DEFAULT, {
                        val resultStatus = result["resultStatus"]
                        val memo = result["memo"]
                        if(resultStatus == "9000"){//resultStatus=9000表示订单支付成功。
                            // Both are set inside the Parse callback, so the reported result
                            // reflects the order fetch, not the payment status alone.
                            var successful = false
                            var message = ""
                            // 通过获取ParseQuery.getQuery来获取指定服务器对象的实例。根据实例的orderId，从远程服务器读取单订单对象
                            val subQuery = ParseQuery.getQuery<ParseObject>("OrderAndroid")
                            // successful becomes true whenever the order object comes back, even
                            // for an unrecognised product; only the message tells those cases
                            // apart.
                            val subCallback = ProductInfoCallback { product, orderFetchError ->
                                if (orderFetchError == null) {
                                    if (product != null) {
                                        successful = true

                                        val productId = product.name
                                        if (productId == "com.garnerex.app.android.bravevel.jinfeiyi.iap.pro.yearly") {
                                            // Save expired time.
                                            val expiredTimeStamp = System.currentTimeMillis() / 1000 + 31622400        // 366 days from now.
                                            //获取当前系统的毫秒数，并将该毫秒转换成秒，第一个参数1000时间表示毫秒，366*24*3600是将秒转换成天（24小时）的转换方式。
                                            //算出31622400秒对应的天数366，添加到结束时间expiredTimeStamp当前时间之后。
                                            activity.applicationContext
                                                .getSharedPreferences("gt_preference_name_audio_editor", Context.MODE_PRIVATE)
                                                .edit()
                                                .putLong("expired_time_stamp", expiredTimeStamp)
                                                .commit()
                                            message = activity.getString(R.string.msg_pay_result_successful)
                                        } else if (productId == "com.garnerex.app.android.bravevel.jinfeiyi.iap.pro.lifetime") {
                                            // Save expired time.
                                            val expiredTimeStamp = System.currentTimeMillis() / 1000 + 36600L * 24 * 3600                                    // 36600 days from now.
                                            // Writes the key LicenseCheckCallback reads; commit
                                            // writes synchronously before the message is set.
                                            activity.applicationContext
                                                    .getSharedPreferences("gt_preference_name_audio_editor", Context.MODE_PRIVATE)
                                                    .edit()
                                                    .putLong("expired_time_stamp", expiredTimeStamp)
                                                    .commit()
                                            message = activity.getString(R.string.msg_pay_result_successful)
                                        } else{
                                            message = activity.getString(R.string.msg_pay_result_error_product)
                                        }
                                    } else {
                                        message = activity.getString(R.string.msg_pay_result_failed_get_order_info)
                                    }
                                } else {
                                    // A fetch error reports its localized message with successful
                                    // left false.
                                    message = orderFetchError.localizedMessage
                                }

                                // Update User payment status.
                                val intent = Intent()
                                intent.action = "boardcast_action_transaction"
                                // Type 0 is broadcast after every order lookup, including fetch
                                // errors; the message extra is empty on every path.
                                intent.putExtra("boardcast_action_transaction_type", 0)
                                intent.putExtra("boardcast_action_transaction_message", "")
                                activity.sendBroadcast(intent)

                                callback?.invoke(successful, message)
                            }

                            // The callback fires only when this background fetch completes, not
                            // when status 9000 arrives.
                            subQuery.getInBackground(orderObjectId, subCallback)
                        }else if (resultStatus == "6001") {
                            // Update User paid status.
                            val intent = Intent()
                            intent.action = "boardcast_action_transaction"
                            // Status 6001 broadcasts type 2 and makes no callback.
                            intent.putExtra("boardcast_action_transaction_type", 2)
                            intent.putExtra("boardcast_action_transaction_message", "")
                            activity.sendBroadcast(intent)
                        } else {
                            // Update User paid status.
                            val intent = Intent()
                            intent.action = "boardcast_action_transaction"
                            // Any other status broadcasts type 1 and reports the status and memo
                            // through the failure template.
                            intent.putExtra("boardcast_action_transaction_type", 1)
                            intent.putExtra("boardcast_action_transaction_message", "")
                            activity.sendBroadcast(intent)

                            val messageTemplate = activity.getString(R.string.msg_format_pay_result_failed2)
                            val message = String.format(messageTemplate, resultStatus, memo)
                            callback?.invoke(false, message)

             }})})
            } else {
                // A successful order step without an order string is reported as unparseable data.
                this.callback?.invoke(false, fragment.getString(R.string.msg_cannot_parse_data))
            }
        } else {
            // A failed order step forwards its own message unchanged.
            this.callback?.invoke(false, message)
        }
    }
}
