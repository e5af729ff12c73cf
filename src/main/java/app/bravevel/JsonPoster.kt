/*
 * Posts a JSON string as a UTF-8 body without blocking. A new OkHttpClient enqueues each request,
 * and a PostJsonCallback wrapping the given callback handles completion.
 */
package app.bravevel

import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

fun postJson(url: String, json: String, callback: (Boolean, String) -> Unit) {
    val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
    val body = json.toRequestBody(mediaType)

    val request = Request.Builder().url(url).method("POST", body).build()

    val call: Call = OkHttpClient().newCall(request)
    val continuation = PostJsonCallback(callback)
    call.enqueue(continuation)
}
