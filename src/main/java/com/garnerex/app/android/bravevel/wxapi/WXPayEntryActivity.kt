/*
 * Turns WeChat's pay response into an app broadcast and a result dialog; the SDK's handleIntent,
 * called from onCreate and from onNewIntent, calls back onReq or onResp on this activity.
 */
package com.garnerex.app.android.bravevel.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.bravevel.ActionClickListener
import app.bravevel.AlertDialogFactory
import app.bravevel.AppNameProvider
import app.bravevel.WxPayManager
import com.garnerex.app.android.jfyaudioeditor.R
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * WeChat's pay result screen: WeChat opens it with the result of a WxPayAction request. The result
 * is handed on as the "boardcast_action_transaction" broadcast (type 0 success, 2 cancelled,
 * 1 failure) that the order screens' SystemEventReceiver listens for, and shown until OK closes it.
 */
class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WxPayManager.instance.api?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest delivery, as onCreate used the first
        // one.
        setIntent(intent)
        WxPayManager.instance.api?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        // A null response or anything but a pay response closes the screen with no broadcast and
        // no dialog.
        if (resp == null || resp.type != ConstantsAPI.COMMAND_PAY_BY_WX) {
            finish()
            return
        }
        // For example ERR_USER_CANCEL gives 2, ERR_OK gives 0, and every other code gives 1.
        val transactionType = when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> 0
            BaseResp.ErrCode.ERR_USER_CANCEL -> 2
            else -> 1
        }
        val intent = Intent()
        intent.action = "boardcast_action_transaction"
        intent.putExtra("boardcast_action_transaction_type", transactionType)
        intent.putExtra("boardcast_action_transaction_message", resp.errStr ?: "")
        // The broadcast goes out before the dialog, so receivers get the result while the dialog
        // still waits for OK; a null errStr is sent as an empty message.
        sendBroadcast(intent)

        val message = if (transactionType == 0) {
            getString(R.string.msg_pay_result_successful)
        } else {
            // Failures show the numeric error code and the error text, empty when absent.
            String.format(getString(R.string.msg_format_pay_result_failed2), resp.errCode.toString(), resp.errStr ?: "")
        }
        // Not cancelable, so back or an outside tap leaves it open.
        AlertDialogFactory.create(this, AppNameProvider.getAppName(this), message)
            .setCancelable(false)
            .setPositiveButton(R.string.button_ok, ActionClickListener(this))
            .create().show()
    }
}
