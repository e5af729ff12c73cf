/*
 * Exposes a native audio recorder to Java the same way: constructing the class loads the
 * gtaudioeditor-lib library, and each remaining method is a native call returning an int.
 */
package com.garnerex.library.android.gtaudioeditorlibrary;

/**
 * JNI Recorder interface.
 *
 */
public class JGTAudioRecorderLib {

    public static final JGTAudioRecorderLib instance = new JGTAudioRecorderLib();

    /**
     * A second name for the same shared object, so both fields refer to one recorder.
     */
    public static final JGTAudioRecorderLib INSTANCE = instance;

    public JGTAudioRecorderLib() {
        System.loadLibrary("gtaudioeditor-lib");
    }

    public native int Open(String record_filename);

    public native int Start();

    public native int Pause();

    public native int Continue();

    public native int Stop();

    public native int Close();

    public native int GetRecorderStatus();

    public native int GetDisplayBufferAverage(double[] avgValue,
                                              double[] maxPeakValue, int[] buffSize);
}
