/*
 * An OkHttp callback that copies a successful response body into the file at filePath and reports
 * the outcome to an optional Boolean callback. Every outcome is posted to the main thread through
 * GlobalScope.launch(Dispatchers.Main). It reports true only after the status was successful and
 * writing finished without an exception. Network failures, non-successful statuses and any
 * exception during writing report false.
 */
package app.bravevel

import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class DownloadCallback(
    private val onResult: ((Boolean) -> Unit)?,
    private val filePath: String
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        // Posted to the main thread like the results of onResponse, as the callback sets LiveData.
        onResult?.let { callback -> GlobalScope.launch(Dispatchers.Main) { callback.invoke(false) } }
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            // A non-successful status becomes an exception so it reaches the same false report in
            // the catch block.
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            // When the body is null, nothing is written and true is still reported.
            response.body?.source()?.inputStream()?.let { inputStream ->
                val outputStream = FileOutputStream(filePath)
                val buffer = ByteArray(8192)
                var bytesRead = inputStream.read(buffer, 0, buffer.size)
                // read returns -1 at end of stream, and the loop stops on any count of zero or
                // less.
                while (bytesRead > 0) {
                    outputStream.write(buffer, 0, bytesRead)
                    bytesRead = inputStream.read(buffer, 0, buffer.size)
                }
                outputStream.flush()
                outputStream.close()
            }
            onResult?.let { callback ->
                GlobalScope.launch(Dispatchers.Main) {
                    callback.invoke(true)
                }
            }
        } catch (e: java.lang.Exception) {
            onResult?.let { callback ->
                GlobalScope.launch(Dispatchers.Main) {
                    callback.invoke(false)
                }
            }
        }
    }
}
