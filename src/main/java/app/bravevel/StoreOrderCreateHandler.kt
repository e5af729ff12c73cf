/*
 * Reacts to an order being created: on failure it shows a toast, for order type 5 it posts a
 * preorder to the shop's Alipay endpoint, and for type 3 to its WeChat endpoint with a fresh nonce
 * and timestamp. Each body names the product, a quantity of 1 and the order id, and the reply goes
 * to a parser wired to a handler holding the order id and fragment. Other order types do nothing.
 */
package app.bravevel

import com.garnerex.app.android.bravevel.StoreOrderFragmentJFY
import com.garnerex.app.android.jfyaudioeditor.R
import org.json.JSONObject
import java.security.SecureRandom

class StoreOrderCreateHandler(private val fragment: StoreOrderFragmentJFY, private val orderType: Int, private val productId: String) : Function3<Boolean, String?, Error?, Unit> {
    override operator fun invoke(success: Boolean, orderId: String?, error: Error?) {
        if (!success) {
            AppNameProvider.showToast(fragment.requireContext(), fragment.getString(R.string.msg_cannot_create_order))
        } else if (orderType == 5) {
            val pc = StoreOrderResultHandler(fragment)
            val self = StoreOrderResultHandler3(orderId, fragment, pc)
            // create the shared instance on first use
            AppHolder.instance = AppHolder.instance ?: AppHolder()
            val bodyObj = JSONObject()
            bodyObj.put("product_identifier", productId)
            bodyObj.put("quanlity", 1)
            // A null order id is sent as an empty string, so the key is always present.
            bodyObj.put("order_object_id", orderId ?: "")
            val bodyText = bodyObj.toString()
            val prepayCb = PrepayResponseParser(self)
            postJson(fragment.getString(R.string.setting_shop_base_url) + "preorder_alipay.php", bodyText, prepayCb)
        } else if (orderType == 3) {
            val pc = PayResultCallback(fragment)
            val chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
            val rnd = SecureRandom()
            val sb = StringBuffer()
            var i = 0
            // Builds 32 characters, each drawn by SecureRandom from the 62 letters and digits.
            while (i < 32) {
                sb.append(chars[rnd.nextInt(chars.length)])
                i++
            }
            val nonceStr = sb.toString()
            // Unix time in whole seconds; the same nonce and timestamp go into both the body and
            // WxPayAction.
            val timestamp = (System.currentTimeMillis() / 1000).toString()
            val wxPayManager = WxPayManager.instance
            val self = WxPayAction(nonceStr, timestamp, orderId, pc, fragment)
            val obj = JSONObject()
            obj.put("product_identifier", productId)
            obj.put("quanlity", 1)
            obj.put("order_object_id", orderId ?: "")
            obj.put("noncestr", nonceStr)
            obj.put("timestamp", timestamp)
            val bodyStr = obj.toString()
            val prepayCb = WxPrepayCallback(self, "result", "message", "paramters", "prepay_id", "sign")
            postJson(fragment.getString(R.string.setting_shop_base_url) + "preorder_weixin.php", bodyStr, prepayCb)
        }
    }
}
