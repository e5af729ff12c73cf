/*
 * Turns a (success, payload) response into the four-argument callback and does nothing if callback
 * is null. On failure the payload becomes the message, with null ids. On success the payload is
 * parsed as JSON, and the "result" flag, "message", and "prepay_id" and "sign" from the
 * "paramters" object are forwarded. The extra constructor arguments are not kept.
 */
package app.bravevel

import org.json.JSONObject

class WxPrepayCallback(
    private val callback: ((Boolean, String, String?, String?) -> Unit)?,
    extra1: String,
    extra2: String,
    extra3: String,
    extra4: String,
    extra5: String
) : (Boolean, String) -> Unit {

    override fun invoke(success: Boolean, payload: String) {
        if (callback != null) {
            if (success) {
                // If parsing fails, the callback gets false, a fixed error message and nulls, and
                // return stops any further reads.
                val json = try {
                    JSONObject(payload)
                } catch (e: Exception) {
                    val message = "无法解析微信预下单数据，请立即联系客服。"
                    callback(false, message, null, null)
                    return
                }
                // These reads sit outside the try, so a missing key throws JSONException to the
                // caller instead of reaching the callback.
                val flag = json.getBoolean("result")
                val messageText = json.getString("message")?:"无法解析微信预下单数据，请立即联系客服。"
                val parameters = json.getJSONObject("paramters")
                val prepayReturn = parameters?.getString("prepay_id")
                val signReturn = json.getJSONObject("paramters")?.getString("sign")
                callback(flag, messageText, prepayReturn, signReturn)
            } else {
                // On failure the raw payload serves as the error message.
                val message = payload
                callback(false, message, null, null)
            }
        }
    }
}
