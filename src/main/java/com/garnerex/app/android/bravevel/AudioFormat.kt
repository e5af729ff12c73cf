package com.garnerex.app.android.bravevel

/**
 * Output formats in the order their stored indices and spinner positions use; the extension
 * carries its dot and follows the file name directly.
 */
enum class AudioFormat(val extension: String) {
    MP3(".mp3"),
    AAC(".aac"),
    M4A(".m4a"),
    CAF(".caf"),
    WAV(".wav")
}
