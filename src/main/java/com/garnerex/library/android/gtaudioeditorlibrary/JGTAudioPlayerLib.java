/*
 * Exposes a native audio player to Java. Constructing the class, which happens once at class load
 * for the shared instance, loads the gtaudioeditor-lib library, and every other method is a native
 * call returning an int.
 */
package com.garnerex.library.android.gtaudioeditorlibrary;

/**
 * JNI Player interface.
 *
 */
public class JGTAudioPlayerLib {
    public static final JGTAudioPlayerLib instance = new JGTAudioPlayerLib();

    public static JGTAudioPlayerLib getInstance() {
        return instance;
    }

    public JGTAudioPlayerLib() {
        System.loadLibrary("gtaudioeditor-lib");
    }

    public native int Open(String fileName);

    public native int Start(long startPos);

    public native int Pause();

    public native int Continue();

    public native int Stop(boolean successful);

    public native int Close();

    public native int GetPlayerStatus();

    /**
     * The three arrays are handed to native code, which can write results into them because Java
     * passes array references.
     */
    public native int GetDisplayBufferAverage(double[] avgValue,
                                              double[] maxPeakValue, int[] buffSize);
}
