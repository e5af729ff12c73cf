/*
 * Wraps a file path; the duration comes from the audio library on each read, and the name is
 * whatever follows the last slash.
 */
package app.bravevel

import com.garnerex.library.android.gtaudioeditorlibrary.JGTBraveVelLib

class AudioFileInfo(fullFilename: String) {
    lateinit var full_filename: String

    init {
        full_filename = fullFilename
    }

    /**
     * The library's duration in seconds, read on every access.
     */
    val duration: Double get() {
        return JGTBraveVelLib.getInstance().GetAudioFileDuration(full_filename)
    }

    val fileName: String get() {
        // For "a/b.mp3" idx is 1, giving "b.mp3"; with no slash the path is returned whole.
        val idx = full_filename.lastIndexOf("/")
        if (idx != -1) {
                return full_filename.subSequence(idx + 1, full_filename.length).toString()
        }
        return full_filename
    }
}
