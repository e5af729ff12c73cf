/*
 * Receives a current and a total count, and a flag marking completion.
 */
package app.bravevel

interface ProgressListener {
    fun onProgress(current: Long, total: Long, done: Boolean)
}
