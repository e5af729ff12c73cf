/*
 * Works out a file name for a Uri, first from the content provider's display-name column and
 * otherwise from the Uri path, and builds a path under the app cache directory from a given name.
 * Neither helper keeps any state.
 */
package app.bravevel

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns

@SuppressLint("Recycle")
object FileUtils {
    @JvmStatic
    fun getDisplayName(uri: Uri, contentResolver: ContentResolver): String? {
        var result: String? = null
        // Only content-scheme Uris are queried; other schemes go straight to the path fallback.
        if (uri.scheme?.startsWith("content") == true) {
            val cursor: Cursor? = contentResolver.query(uri, null, null, null, null)
            try {
                if (cursor?.moveToFirst() == true) {
                    val columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    result = cursor.getString(columnIndex)
                }
            } finally {
                cursor?.close()
            }
        }
        // Fall back to the last segment of the path
        if (result == null) {
            result = uri.path
            val cut: Int? = result?.lastIndexOf('/')
            // Example: path "/docs/a.mp3" gives "a.mp3"; a path with no slash is returned whole.
            if (cut != null && cut != -1) {
                result = result?.substring(cut + 1)
            }
        }
        return result
    }

    @JvmStatic
    fun getCacheFilePath(context: Context, fileuri: String?): String? {
        if (fileuri == null) return null
        return String.format("%s/%s", context.cacheDir.absolutePath, fileuri)
    }
}
