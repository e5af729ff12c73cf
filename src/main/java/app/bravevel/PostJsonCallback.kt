/*
 * Adapts an OkHttp Callback to a (success, text) lambda and delivers the result on the main thread
 * through GlobalScope coroutines.
 */
package app.bravevel

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class PostJsonCallback(private val callback: ((Boolean, String) -> Unit)?) :
    Callback {
    override fun onFailure(httpCall: Call, ex: IOException) {
        // Reports false with the exception's message, or an empty string when it has none.
        val errorMessage = ex.localizedMessage ?: ""
        GlobalScope.launch(Dispatchers.Main) {
            callback?.invoke(false, errorMessage)
        }
    }

    @Throws(IOException::class)
    override fun onResponse(httpCall: Call, response: Response) {
        // The body is read on OkHttp's callback thread before the switch. Any response passes
        // true, whatever its HTTP status, and a null body becomes empty text.
        val content = response.body?.string() ?: ""
        GlobalScope.launch(Dispatchers.Main) {
            callback?.invoke(true, content)
        }
    }
}
