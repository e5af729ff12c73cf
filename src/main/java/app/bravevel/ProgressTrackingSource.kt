package app.bravevel

import okio.Buffer
import okio.ForwardingSource
import okio.Source

internal class ProgressTrackingSource(
    private val tracker: ProgressRequestBody,
    private val source: Source
) : ForwardingSource(source) {
    private var bytesRead = 0L

    override fun read(sink: Buffer, byteCount: Long): Long {
        // Every read is delegated to the wrapped source before progress is reported.
        val read = super.read(sink, byteCount)
        if (read != -1L) {
            bytesRead += read
        }
        // The done flag is true when the wrapped source reports end of stream.
        tracker.progressListener.onProgress(bytesRead, tracker.body.contentLength(), read == -1L)
        return read
    }
}
