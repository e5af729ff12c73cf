/*
 * Holds app-wide helpers in a companion object that extends the enclosing open class, so they are
 * called directly on AppNameProvider. The output audio format is kept as an integer index in a
 * private preferences file: setOutputFormat writes it and getOutputFormat maps it back.
 * getManufacturerId picks the build variant, and getAppName, getWebsiteUrl and checkForUpdate
 * branch on it. The other helpers measure the cache directory, ask a Parse table for the newest
 * version code, share a web page to WeChat, and show toasts or dialogs titled with the app name
 * that have only an OK button.
 */
package app.bravevel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.Toast
import com.garnerex.app.android.bravevel.AudioFormat
import com.garnerex.app.android.jfyaudioeditor.R
import com.garnerex.library.android.gtaudioeditorlibrary.JGTBraveVelLib
import com.parse.ParseObject
import com.parse.ParseQuery
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI

open class AppNameProvider {
    companion object : AppNameProvider() {
        /** Root address of the catalog's sound files, set at start from the app's settings. */
        var rootPath: String = ""

        /**
         * Reads the saved index, defaulting to 0, and maps 0 to 4 onto a format; any other stored
         * value, such as 7, also gives MP3.
         */
        fun getOutputFormat(context: Context): AudioFormat {
            var lastSelectedFormatIndex = 0

            // The preference file name and key must match the ones setOutputFormat writes, or the
            // saved choice is never found.
            context.getSharedPreferences("gt_preference_name_audio_editor", Context.MODE_PRIVATE).apply {
                lastSelectedFormatIndex = getInt("output_format", 0)
            }

            val format = when (lastSelectedFormatIndex) {
                0 -> AudioFormat.MP3
                1 -> AudioFormat.AAC
                2 -> AudioFormat.M4A
                3 -> AudioFormat.CAF
                4 -> AudioFormat.WAV
                else -> AudioFormat.MP3
            }

            return format
        }

        /**
         * A format whose ordinal falls outside 0 to 4 is saved but reads back as MP3.
         */
        fun setOutputFormat(context: Context, format: AudioFormat) {
            // Stored as the index getOutputFormat reads back.
            context.getSharedPreferences("gt_preference_name_audio_editor", Context.MODE_PRIVATE).edit()
                .putInt("output_format", format.ordinal).apply()
        }

        /**
         * Compares a fixed string against the two known variants, so as written this returns 2; an
         * unrecognised string falls back to 1.
         */
        fun getManufacturerId(): Int {
            // Manufacturer the build was made for
            val manufacturer = "APP_MANUFACTURER_VENDOR_TWO"
            return if (manufacturer == "APP_MANUFACTURER_VENDOR_ONE") {
                1
            } else if (manufacturer == "APP_MANUFACTURER_VENDOR_TWO") {
                2
            } else {
                1
            }
        }

        /**
         * Variant 2 uses the app_name_jfy string resource, and every other variant uses app_name.
         */
        fun getAppName(context: Context): String {
            var resId = R.string.app_name

            if (getManufacturerId() == 2) {
                resId = R.string.app_name_jfy
            }

            return context.getString(resId)
        }

        /**
         * Adds up only the regular files directly inside the cache directory, without entering
         * subdirectories; a missing directory or a failed listing gives 0.
         */
        fun getCacheSize(context: Context): Long {
            var totalSize = 0L
            context.cacheDir?.listFiles()?.iterator()?.forEach { file ->
                if (file.isFile) {
                    val fileName = file.name ?: ""
                    val fullFileName = "%s/%s".format(context.cacheDir.absolutePath, fileName)
                    val relatedClipboardFileFullPathName = "%s/%s".format(context.cacheDir.absolutePath, "gt_clipboard_12s1s.pcm")
                    // The clipboard PCM file is left out of the total by comparing full paths.
                    if (fullFileName == relatedClipboardFileFullPathName) {
                        return@forEach
                    }
                    // Files that the audio library reports as used by the open project are
                    // skipped, so the total covers only files not reported as in use.
                    if (JGTBraveVelLib.getInstance().IsFileUsedInProject(fullFileName)) {
                        return@forEach
                    }
                    // Each file is opened, its available() byte count is added, and use closes the
                    // stream again.
                    totalSize += file.inputStream().use { it.available() }.toLong()
                }
            }
            return totalSize
        }

        /**
         * Picks the website address by variant, and falls back to variant 1's address for any
         * other id.
         */
        fun getWebsiteUrl(): String {
            return if (getManufacturerId()==1) {
                "https://www.vendor-one.example/sound"
            } else if (getManufacturerId()==2) {
                "https://www.vendor-two.example/sound"
            } else {
                "https://www.vendor-one.example/sound"
            }
        }

        /**
         * Queries the VersionApp rows for this appId and reports through callback whether the
         * newest version_code is greater than the installed versionCode. UpdateInfoCallback is
         * built from updateChecker and appId, and the index of the SelectionState it passes on is
         * treated as the latest version code.
         */
        fun checkForUpdate(context: Context, callback: ((Boolean, Error?) -> Unit)?) {
            var appId = 20007
            if (getManufacturerId()==1) {
                appId = 20007
            } else if (getManufacturerId()==2) {
                appId = 20007
            }

            var updateChecker: (SelectionState?, Error?)->Unit = {
                version, error ->
                if (error != null && callback != null) {
                    callback(false, error)
                } else {
                    var needToUpdate = false
                    var currentVersionCode = 0
                    // If the package info cannot be read, the installed version stays 0.
                    try {
                        val pInfo = context!!.packageManager.getPackageInfo(context.packageName, 0)
                        currentVersionCode = pInfo.versionCode
                    } catch (ex: Exception) {
                    }
                    var latestVersionCode = 0
                    // A null result leaves the latest version at 0, so no update is reported. For
                    // example, latest 15 against installed 12 gives true, and 12 against 12 gives
                    // false.
                    version?.let { latestVersionCode = it.index }
                    if (latestVersionCode>currentVersionCode) {
                        needToUpdate = true
                    }
                    callback?.invoke(needToUpdate, null)
                }
            }

            // Sorting version_code in descending order and taking the first row yields the row
            // with the highest version code.
            ParseQuery<ParseObject>("VersionApp")
                .whereEqualTo("app_id", appId)
                .addDescendingOrder("version_code")
                .getFirstInBackground(UpdateInfoCallback(updateChecker, appId))
        }

        /**
         * Sends a web-page message with the app name, description and thumbnail through the shared
         * WeChat API. sceneId 0, 1 and 2 choose chat, timeline and favourites, and any other value
         * chooses chat. If the API is null, nothing is sent.
         */
        fun shareToWeChat(context: Context, sceneId: Int) {
            val appName = context.getString(R.string.app_name_jfy)
            val description = context.getString(R.string.app_description_jfy)

            val bitmapThumb: Bitmap?

            bitmapThumb = BitmapFactory.decodeResource(
                context.resources,
                R.mipmap.icon_thumb_jfy
            )
            val api: IWXAPI? = WxPayManager.instance.api

            val intScene : Int = when(sceneId) {
                0 -> SendMessageToWX.Req.WXSceneSession
                1 -> SendMessageToWX.Req.WXSceneTimeline
                2 -> SendMessageToWX.Req.WXSceneFavorite
                else -> SendMessageToWX.Req.WXSceneSession
            }

            val webpage = WXWebpageObject()
            webpage.webpageUrl =
                "https://a.app.qq.com/o/simple.jsp?pkgname=com.garnerex.app.android.jfyaudioeditor"
            val msg = WXMediaMessage()
            msg.mediaObject = webpage
            msg.title = appName
            msg.description = description
            if (bitmapThumb != null) {
                msg.setThumbImage(bitmapThumb)
            }

            val req = SendMessageToWX.Req()
            // The current time in milliseconds serves as the request's transaction identifier.
            req.transaction = System.currentTimeMillis().toString()
            req.message = msg
            req.scene = intScene

            api?.sendReq(req)
        }

        /**
         * The message is the operation-failed format string filled in with errorId, and the OK
         * button's listener does nothing beyond closing the dialog.
         */
        fun showErrorDialog(context: Context, errorId: Int)
        {
            val title = getAppName(context)
            val message = context.getString(R.string.msg_format_operation_failed).format(errorId)
            val alertDialogBuilder = AlertDialogFactory.create(context, title, message)
            alertDialogBuilder.setPositiveButton(
                R.string.button_ok, DialogResultListener {}
            )

            val alertDialog = alertDialogBuilder.create()
            alertDialog.show()
        }

        fun showToast(context: Context, message: String?) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

        /**
         * Works like showErrorDialog but shows the given message without formatting it.
         */
        fun showMessageDialog(context: Context, message: String)
        {
            val title = getAppName(context)
            val alertDialogBuilder = AlertDialogFactory.create(context, title, message)
            alertDialogBuilder.setPositiveButton(
                R.string.button_ok, DialogResultListener {}
            )

            val alertDialog = alertDialogBuilder.create()
            alertDialog.show()
        }

    }

}
