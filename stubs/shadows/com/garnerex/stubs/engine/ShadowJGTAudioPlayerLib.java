package com.garnerex.stubs.engine;

import com.garnerex.library.android.gtaudioeditorlibrary.JGTAudioPlayerLib;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Stand-in for the unserved native player in libgtaudioeditor-lib (JGTAudioPlayerLib's native
 * methods), as a Robolectric shadow. Open decodes the file (Audio, Debian's ffmpeg for non-WAV);
 * nothing sounds: the play position follows the wall clock from Start (in the file's own samples),
 * paused time excluded, and playback ends by itself at the file's end. Status 0 idle, 1 playing,
 * 2 paused. GetDisplayBufferAverage gives, for the samples played since the last call, per-bucket
 * mean |level| (0..1) of channel 1 and channel 2 (mono duplicated), counts written back into the
 * int[2] of capacities; it returns 0 with fresh data, 1 without. Errors as in ShadowJGTBraveVelLib.
 */
@Implements(JGTAudioPlayerLib.class)
public class ShadowJGTAudioPlayerLib {
    private static Audio audio;
    private static int status;
    private static long base, shown, startNanos;

    @Resetter
    public static synchronized void reset() {
        audio = null;
        status = 0;
        base = shown = 0;
    }

    private static long position() {
        if (status != 1) return base;
        return Math.min(audio.frames(), base + (System.nanoTime() - startNanos) * audio.rate / 1_000_000_000L);
    }

    @Implementation
    protected int Open(String path) {
        synchronized (ShadowJGTAudioPlayerLib.class) {
            try {
                Audio a = Audio.load(path, 0, 0);
                reset();
                audio = a;
                return 0;
            } catch (Audio.Fail f) {
                return f.id;
            }
        }
    }

    @Implementation
    protected int Start(long startPos) {
        synchronized (ShadowJGTAudioPlayerLib.class) {
            if (audio == null) return Audio.ERR_STATE;
            if (startPos < 0 || startPos > audio.frames()) return Audio.ERR_RANGE;
            base = shown = startPos;
            startNanos = System.nanoTime();
            status = 1;
            return 0;
        }
    }

    @Implementation
    protected int Pause() {
        synchronized (ShadowJGTAudioPlayerLib.class) {
            if (GetPlayerStatus() != 1) return Audio.ERR_STATE;
            base = position();
            status = 2;
            return 0;
        }
    }

    @Implementation
    protected int Continue() {
        synchronized (ShadowJGTAudioPlayerLib.class) {
            if (status != 2) return Audio.ERR_STATE;
            startNanos = System.nanoTime();
            status = 1;
            return 0;
        }
    }

    @Implementation
    protected int Stop(boolean successful) {
        synchronized (ShadowJGTAudioPlayerLib.class) {
            status = 0;
            base = shown = 0;
            return 0;
        }
    }

    @Implementation
    protected int Close() {
        reset();
        return 0;
    }

    @Implementation
    protected int GetPlayerStatus() {
        synchronized (ShadowJGTAudioPlayerLib.class) {
            if (status == 1 && position() >= audio.frames()) {
                base = audio.frames();
                status = 0;
            }
            return status;
        }
    }

    @Implementation
    protected int GetDisplayBufferAverage(double[] channel1, double[] channel2, int[] sizes) {
        synchronized (ShadowJGTAudioPlayerLib.class) {
            if (audio == null || status != 1) return 1;
            long now = position();
            int count = (int) Math.min(Math.min(now - shown, Math.min(sizes[0], sizes[1])), Math.min(channel1.length, channel2.length));
            if (count <= 0) return 1;
            audio.levels(shown, now, channel1, count, 0, false);
            audio.levels(shown, now, channel2, count, 1, false);
            sizes[0] = sizes[1] = count;
            shown = now;
            return 0;
        }
    }
}
