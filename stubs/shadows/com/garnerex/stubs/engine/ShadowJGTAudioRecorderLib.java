package com.garnerex.stubs.engine;

import com.garnerex.library.android.gtaudioeditorlibrary.JGTAudioRecorderLib;
import java.util.Arrays;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Stand-in for the unserved native recorder in libgtaudioeditor-lib (JGTAudioRecorderLib's native
 * methods), as a Robolectric shadow. A recorder is a device, so this one records silence: Stop (or
 * Close while recording) writes a mono 16-bit file at the editor engine's sample rate, as long as
 * the wall time between Start and Stop with paused time left out; .wav is written directly, other
 * extensions are encoded by Debian's ffmpeg. Status 0 idle, 1 recording, 2 paused.
 * GetDisplayBufferAverage gives zero levels for the samples recorded since the last call (0 with
 * fresh data, 1 without). Errors as in ShadowJGTBraveVelLib.
 */
@Implements(JGTAudioRecorderLib.class)
public class ShadowJGTAudioRecorderLib {
    private static String path;
    private static int status, rate;
    private static long recordedNanos, startNanos, shown;

    @Resetter
    public static synchronized void reset() {
        path = null;
        status = 0;
    }

    private static long frames() {
        long nanos = recordedNanos + (status == 1 ? System.nanoTime() - startNanos : 0);
        return nanos * rate / 1_000_000_000L;
    }

    @Implementation
    protected int Open(String recordPath) {
        synchronized (ShadowJGTAudioRecorderLib.class) {
            if (status != 0) return Audio.ERR_STATE;
            if (recordPath == null) return Audio.ERR_WRITE;
            path = recordPath;
            rate = ShadowJGTBraveVelLib.rate();
            return 0;
        }
    }

    @Implementation
    protected int Start() {
        synchronized (ShadowJGTAudioRecorderLib.class) {
            if (path == null || status != 0) return Audio.ERR_STATE;
            recordedNanos = shown = 0;
            startNanos = System.nanoTime();
            status = 1;
            return 0;
        }
    }

    @Implementation
    protected int Pause() {
        synchronized (ShadowJGTAudioRecorderLib.class) {
            if (status != 1) return Audio.ERR_STATE;
            recordedNanos += System.nanoTime() - startNanos;
            status = 2;
            return 0;
        }
    }

    @Implementation
    protected int Continue() {
        synchronized (ShadowJGTAudioRecorderLib.class) {
            if (status != 2) return Audio.ERR_STATE;
            startNanos = System.nanoTime();
            status = 1;
            return 0;
        }
    }

    @Implementation
    protected int Stop() {
        synchronized (ShadowJGTAudioRecorderLib.class) {
            if (status == 0) return 0;
            long n = frames();
            status = 0;
            try {
                new Audio(new short[(int) n], 1, rate).save(path);
                return 0;
            } catch (Audio.Fail f) {
                return f.id;
            }
        }
    }

    @Implementation
    protected int Close() {
        synchronized (ShadowJGTAudioRecorderLib.class) {
            int result = Stop();
            path = null;
            return result;
        }
    }

    @Implementation
    protected int GetRecorderStatus() {
        synchronized (ShadowJGTAudioRecorderLib.class) { return status; }
    }

    @Implementation
    protected int GetDisplayBufferAverage(double[] channel1, double[] channel2, int[] sizes) {
        synchronized (ShadowJGTAudioRecorderLib.class) {
            if (status != 1) return 1;
            long now = frames();
            int count = (int) Math.min(Math.min(now - shown, Math.min(sizes[0], sizes[1])), Math.min(channel1.length, channel2.length));
            if (count <= 0) return 1;
            Arrays.fill(channel1, 0, count, 0.0);
            Arrays.fill(channel2, 0, count, 0.0);
            sizes[0] = sizes[1] = count;
            shown = now;
            return 0;
        }
    }
}
