/*
 * Turns the raw reply of a prepay request into a result flag, a message and a prepay id for an
 * optional callback.
 */
package app.bravevel

import org.json.JSONObject

class PrepayResponseParser(private val callback:((Boolean, String, String?)-> Unit)?) :(Boolean, String)->Unit {
    override fun invoke(result:Boolean, strJsonReturn:String) {
        // With no callback, the reply is neither parsed nor checked.
        if(callback == null) {
            return;
        }

        val msgParseFailed = "无法解析支付宝预下单数据，请立即联系客服。"
        // If the request fails, the raw text is passed on as the message and no prepay id is
        // given.
        if(!result) {
            callback.invoke(false, strJsonReturn, null);
            return;
        }

        val jsonObject: JSONObject;
        try {
            // A body that is not valid JSON is reported with the fixed failure message in place of
            // the raw text.
            jsonObject = JSONObject(strJsonReturn);
        } catch (_:Exception) {
            callback.invoke(false, msgParseFailed, null);
            return
        }

        val result = jsonObject.getBoolean("result")
        val message = jsonObject.getString("message");
        val paramtersObject = jsonObject.getJSONObject("paramters");

        val prepayId = paramtersObject?.getString("prepay_id");
        callback.invoke(result, message ?: msgParseFailed, prepayId);
    }
}
