package app.bravevel

import java.io.IOException
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

internal open class ProgressRequestBody(val body: ResponseBody, val progressListener: ProgressListener) : ResponseBody() {

    override fun contentType() : MediaType? { return body.contentType() }

    override fun contentLength() : Long {
        return body.contentLength()
    }

    private var bufferedSource: BufferedSource? = null

    // Wraps the body's source once so that every read reports progress.
    override fun source(): BufferedSource {
        if (bufferedSource == null) {
            bufferedSource = ProgressSource(body.source()).buffer()
        }
        return bufferedSource!!
    }

    private val contentLength = -1L

    private inner class ProgressSource(delegate: Source) : ForwardingSource(delegate) {
        /**
         * Calls the overriding contentLength, which returns the wrapped body's length.
         */
        private val fileSize = contentLength()

        private var mSumBytesRead: Long = 0
        private var mLastProgress = -1

        @Throws(IOException::class)
        override fun read(sink: Buffer, byteCount: Long): Long {
            val currentBytesRead = super.read(sink, byteCount)
            // At end of stream, read returns -1 and nothing is added.
            mSumBytesRead += if (currentBytesRead < 0) 0 else currentBytesRead

            // For an unknown or zero length, percent is the value 1000. For example, 512 of 2048
            // bytes read gives 25.
            val percent = if (fileSize > 0) (mSumBytesRead * 100 / fileSize).toInt() else 1000

            // The listener is called only when the percent changes or the stream ends. That prevents
            // a call on every chunk read.
            if (percent != mLastProgress || currentBytesRead < 0) {
                this@ProgressRequestBody.progressListener.onProgress(mSumBytesRead, fileSize, currentBytesRead < 0)
                mLastProgress = percent
            }

            return currentBytesRead
        }
    }
}
