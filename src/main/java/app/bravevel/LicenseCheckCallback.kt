/*
 * Adapts a license lookup to a (Boolean, Error) callback that is invoked exactly once per result.
 * Every branch passes false. The lookup's own error is forwarded when present, "Couldn't get
 * license." is sent for a null license, and "Invalidate license." is sent otherwise.
 */
package app.bravevel

import android.content.Context

class LicenseCheckCallback(
    private val callback: ((Boolean, Error) -> Unit),
    private val context: Context
) : (LicenseManager.KParseReturnLicense?, Error?) -> Unit {
    override fun invoke(license: LicenseManager.KParseReturnLicense?, error: Error?) {
        if (error != null) {
            this.callback.invoke(false, error)
        } else if (license == null) {
            // A null license with no error is still reported as a failure rather than silently
            // dropped.
            val err = Error("Couldn't get license.")
            this.callback.invoke(false, err)
        } else {
            //获取当前时间戳，然后再次获取一个时间戳。
            val _now_in_seconds = System.currentTimeMillis() / 1000
            val licenseFreshTime = System.currentTimeMillis() / 1000
            // Reads the expiry written by StoreOrderResultHandler3 under the same preference file
            // and key, defaulting to 0 when it was never written.
            val _expired_time_stamp = context.getSharedPreferences(
                    "gt_preference_name_audio_editor",
                    Context.MODE_PRIVATE
            )
                    .getLong("expired_time_stamp"
                    , 0)
            context.getSharedPreferences("gt_preference_name_audio_editor",
                    Context.MODE_PRIVATE
            )
                    .getLong("expired_time_stamp"
                    , 0)
            // The stored expiry is read, but the license is always rejected here.
            val err = Error("Invalidate license.")
            this.callback.invoke(false, err)
        }
    }
}
