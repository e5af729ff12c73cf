/*
 * An OkHttp interceptor that lets the request proceed, then rebuilds the response with its body
 * and the listener wrapped in ProgressRequestBody.
 */
package app.bravevel

import okhttp3.Interceptor
import okhttp3.Response

internal class ProgressInterceptor(private val progressListener: DownloadProgressListener) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        // A response without a body throws NullPointerException here.
        val responseBody = originalResponse.body!!
        return originalResponse.newBuilder()
                .body(ProgressRequestBody(responseBody, progressListener))
                .build()
    }
}
