package com.garnerex.app.android.bravevel

import android.app.Application
import app.bravevel.AppNameProvider
import app.bravevel.ObserverCallback
import app.bravevel.PlayBillingClient
import app.bravevel.WxPayManager
import com.android.billingclient.api.BillingClient
import com.garnerex.app.android.jfyaudioeditor.R
import com.parse.Parse
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * The manifest's Application: sets up what nothing else does, the Parse backend (its address and
 * application id come from the settings in res/values/settings.xml), the catalog's download root, the Play billing client and the WeChat API.
 */
class KGTApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Application.onCreate runs before any activity, so Parse is ready before any screen uses
        // it.
        Parse.initialize(
            Parse.Configuration.Builder(this)
                .applicationId(getString(R.string.setting_parse_application_id))
                .server(getString(R.string.setting_parse_server_url))
                .build()
        )
        // A single root is set for the whole process.
        AppNameProvider.rootPath = getString(R.string.setting_sound_root_url)
        // The billing listener wraps the same PlayBillingClient object that holds this client.
        PlayBillingClient._context = this
        PlayBillingClient._billingClient = BillingClient.newBuilder(this)
            .setListener(ObserverCallback(PlayBillingClient))
            .enablePendingPurchases()
            .build()
        WxPayManager.instance.context = this
        // true asks the WeChat SDK to check the app's signature.
        WxPayManager.instance.api = WXAPIFactory.createWXAPI(this, getString(R.string.setting_wechat_app_id), true)
    }
}
