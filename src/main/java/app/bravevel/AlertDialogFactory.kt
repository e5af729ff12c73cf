package app.bravevel

import android.app.AlertDialog
import android.content.Context

/**
 * Builds the app's message dialogs: a title and a message, buttons added by the caller.
 */
object AlertDialogFactory {
    @JvmStatic
    fun create(context: Context, title: String, message: String): AlertDialog.Builder {
        return AlertDialog.Builder(context).setTitle(title).setMessage(message)
    }
}
