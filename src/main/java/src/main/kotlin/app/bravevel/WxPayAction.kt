/*
 * Takes the result of a prepay request. On success with both prepayId and sign, it builds a WeChat
 * PayReq from them plus the nonce and timestamp given at construction, sends it through
 * WxPayManager's api, and reports the outcome through ResultMessageCallback wrapping the stored
 * callback. A success missing either value reports msg_cannot_parse_data, and a failure passes the
 * incoming message on; both go straight to callback.
 */
package app.bravevel

import com.garnerex.app.android.bravevel.StoreOrderFragmentJFY
import com.garnerex.app.android.jfyaudioeditor.R
import com.tencent.mm.opensdk.modelpay.PayReq

internal class WxPayAction(
    private val nonceStr: String,
    private val timeStamp: String,
    private val extData: String?,
    private val callback: ((Boolean, String) -> Unit)?,
    private val fragment: StoreOrderFragmentJFY
) : (Boolean, String, String?, String?) -> Unit {
    override fun invoke(
        isSucceed: Boolean,
        strMessage: String,
        prepayId: String?,
        sign: String?
    ) {
        if (isSucceed) {
            if (prepayId != null && sign != null) {
                val manager = WxPayManager.instance
                // A null extData is sent as an empty string.
                val strExtData = extData ?: ""
                val resultCallback = ResultMessageCallback(callback)
                val req = PayReq()
                req.appId = "YOUR_WECHAT_APP_ID"
                req.partnerId = "YOUR_WECHAT_PARTNER_ID"
                req.prepayId = prepayId
                req.packageValue = "Sign=WXPay"
                req.nonceStr = nonceStr
                req.timeStamp = timeStamp
                req.sign = sign
                req.extData = strExtData
                // A null api makes this comparison false, so the failure message is reported
                // without sending.
                if (manager.api?.sendReq(req) == true) {
                    resultCallback(true, "\u6210\u529f\u8c03\u7528\u5fae\u4fe1\u652f\u4ed8\u3002")
                } else {
                    resultCallback(
                        false,
                        "\u51fa\u9519\u4e86\uff0c\u8bf7\u91cd\u8bd5\u3002\u5982\u60a8\u5c1d\u8bd5\u591a\u6b21\u4ecd\u65e0\u6cd5\u652f\u4ed8\uff0c\u8bf7\u8054\u7cfb\u6211\u4eec\u7684\u5728\u7ebf\u5ba2\u670d\u3002"
                    )
                }
            } else {
                if (callback != null) {
                    val msgError = fragment.getString(R.string.msg_cannot_parse_data)
                    // Guarded by the null check above, so the assertion cannot throw.
                    callback!!.invoke(false, msgError)
                }
            }
        } else {
            // With no callback the failure is dropped silently.
            callback?.invoke(false, strMessage)
        }
    }
}
