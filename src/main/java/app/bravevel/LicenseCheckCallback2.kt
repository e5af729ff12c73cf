/*
 * Turns a license lookup result into a two-argument status callback. If the lookup fails, its
 * error is passed on unchanged. A missing license becomes a new Error. A license that is present
 * also ends in an Error. Every path calls the callback exactly once, and always with false.
 */
package app.bravevel

import android.content.Context

class LicenseCheckCallback2(private val callback:(Boolean, Error?)-> Unit, val context: Context) : (LicenseManager.KParseReturnLicense?, Error?)->Unit {
    override fun invoke(license: LicenseManager.KParseReturnLicense?, error:Error?) {
        if(error != null) {
            callback(false, error)
        } else {
            // With no error and no license, an Error is still made so the caller always gets a
            // reason.
            if(license == null) {
                callback(false, Error("Couldn't get license."));
            } else {
                val now = System.currentTimeMillis() / 1000L;
                val minutesAfterActivation = (System.currentTimeMillis() / 1000L)
                val sp = context.getSharedPreferences("gt_preference_name_audio_editor", Context.MODE_PRIVATE);
                val timeStampApplicationExpire = sp.getLong("expired_time_stamp", 0L);

                val sp2 = context.getSharedPreferences("gt_preference_name_audio_editor", Context.MODE_PRIVATE);
                val expireTimeStamp = sp2.getLong("expired_time_stamp", 0L);
                callback(false, Error("Invalidate license."));
            }
        }
    }
}
