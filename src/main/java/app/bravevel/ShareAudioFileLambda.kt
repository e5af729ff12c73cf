/*
 * When invoked with 0, offers the file at fileName to other apps through the system share chooser.
 * The file is exposed as a FileProvider content URI with read permission granted to the receiver.
 * Any other value does nothing.
 */
package app.bravevel

import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.garnerex.app.android.bravevel.TabEditorFragment
import com.garnerex.app.android.jfyaudioeditor.R
import java.io.File

class ShareAudioFileLambda(val fileName: String, val fragment: TabEditorFragment) : Function1<Any, Unit> {

    override fun invoke(p1: Any): Unit {
        // The argument must be a Number; any other type throws ClassCastException.
        val action = (p1 as Number).toInt()
        if (action == 0) {
            val outputFullPath00 = fileName
            val outputFullPath01 = fragment.requireContext()

            val format = "%s.fileprovider"
            val authority = String.format(format, "com.garnerex.app.android.jfyaudioeditor")
            val fileInfo = File(outputFullPath00)

            var fileUri: Uri? = null

            // getUriForFile throws IllegalArgumentException when the file is outside the
            // provider's configured paths. The exception is swallowed and fileUri stays null, so
            // nothing is shared.
            try {
                fileUri = FileProvider.getUriForFile(outputFullPath01, authority, fileInfo)
            }
            catch (e: IllegalArgumentException) {
            }

            if (fileUri != null) {
                val intent = Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, fileUri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType("audio/*");

                val dialogTitle = outputFullPath01.getString(R.string.dialog_title_share);

                val pickerDialog = Intent.createChooser(intent, dialogTitle)
                outputFullPath01.startActivity(pickerDialog);
            }
        }
    }
}
