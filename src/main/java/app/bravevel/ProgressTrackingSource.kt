package app.bravevel

import okio.Buffer
import okio.ForwardingSource
import okio.Source

class ProgressTrackingSource(
    private val tracker: ProgressRequestBody,
    private val source: Source
) : ForwardingSource(source) {
    private var bytesRead = 0L

    override fun read(sink: Buffer, byteCount: Long): Long {
        // Every read is delegated to the wrapped source before progress is reported.
        val read = super.read(sink, byteCount)
        if (read != tracker.getContentLength()) {
            bytesRead += read
        }
        // The done flag is true when a single read returned exactly the body's content length.
        tracker.getProgressListener().onProgress(bytesRead, tracker.getBody().contentLength(), read == tracker.getContentLength())
        return read
    }
}
