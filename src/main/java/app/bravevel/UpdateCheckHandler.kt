/*
 * Handles the result of an update check for a tab fragment. It re-enables the update row, ignores
 * errors, and tells the user with a dialog when the version is current. When a newer version
 * exists, it opens a download page by sending a view intent.
 */
package app.bravevel

import android.content.Intent
import android.net.Uri
import com.garnerex.app.android.bravevel.TabMyFragment
import com.garnerex.app.android.jfyaudioeditor.R

class UpdateCheckHandler(private val fragment: TabMyFragment) : (Boolean, Error?) -> Unit {
    override fun invoke(availableNewVersion: Boolean, error: Error?) {
        // The row is re-enabled before any early return, so it can be used again after an error or
        // a dialog.
        fragment.binding.lineUpdate.setEnabled(true);
        if (error != null) {
            return
        }
        if (!availableNewVersion) {
            val messageContent = fragment.getString(R.string.msg_version_is_uptodate);
            AppNameProvider.showMessageDialog(fragment.requireContext(), messageContent);
            return;
        }
        val platformType = AppNameProvider.getManufacturerId();
        // A manufacturer id of 2 picks one download page, and any other id picks the other.
        val strUrl = if (platformType == 2) "https://a.app.qq.com/o/simple.jsp?pkgname=com.garnerex.app.android.jfyaudioeditor" else "https://www.software-site.example/audio-editor.htm";
        val context = fragment.requireContext();
        val uri = Uri.parse(strUrl);
        val intent = Intent(Intent.ACTION_VIEW, uri);
        // The activity is started only when some app can handle the view intent. Otherwise nothing
        // happens, and startActivity cannot throw ActivityNotFoundException.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent);
        }

    }
}
