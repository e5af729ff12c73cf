package com.garnerex.stubs.engine;

import com.garnerex.library.android.gtaudioeditorlibrary.JGTBraveVelLib;
import java.io.File;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Stand-in for the unserved native editor engine libgtaudioeditor-lib (JGTBraveVelLib's native
 * methods), as a Robolectric shadow; registered in src/test/resources/robolectric.properties.
 * One project per process (as in the native library): 16-bit samples, mono or stereo, with the
 * rate of the first audio put in (44.1 kHz mono when empty), an undo/redo history of whole states,
 * and a clipboard kept as a WAV file at the clipboard path the callers pass. Decoding, encoding
 * by extension and the effects' own filter strings run through Debian's ffmpeg (see Audio).
 * Callers pass (path, path, code, start, end[, param]); positions are per-channel sample indices;
 * the temp paths are not needed (the project stays in memory). ClearProject keeps the clipboard.
 * Codes: 100 copy, 101 cut, 102 paste at start, 105 delete; 103 insert file at start; 106 insert
 * param seconds of silence at start; 107-110, 115-119 run the given ffmpeg -af string over
 * [start,end); 104 mix a file in from start (mode 1 limited to the selection, 2 whole file;
 * weights give each side's share w/(wOrig+wMix)). The 1D effects map to ffmpeg filters:
 * 112 rate d%: asetrate=R*(1+d/100),aresample=R (speed and pitch together);
 * 113 pitch d semitones: asetrate=R*2^(d/12),aresample=R,atempo=2^(-d/12) (length kept);
 * 114 voice changer d in -1..1: the same pitch shift by d octaves (d*12 semitones).
 * Results: 0 success, else 1 bad range/parameter, 2 unreadable file, 3 filter failed, 4 write
 * failed, 5 nothing to undo/redo, 6 empty clipboard, 7 unknown command, 8 licence refused,
 * 9 wrong state (player/recorder).
 * Play/StopPlay keep a status only (nothing sounds); RegisterGT refuses every licence.
 */
@Implements(JGTBraveVelLib.class)
public class ShadowJGTBraveVelLib {
    private static final Object LOCK = new Object();
    private static Audio project;
    private static final ArrayDeque<Audio> undo = new ArrayDeque<>(), redo = new ArrayDeque<>();
    private static final Set<String> used = new HashSet<>();
    private static boolean playing;

    static { reset(); }

    @Resetter
    public static void reset() {
        synchronized (LOCK) {
            project = new Audio(new short[0], 1, 44100);
            undo.clear();
            redo.clear();
            used.clear();
            playing = false;
        }
    }

    /** The engine's sample rate, also used by the recorder stand-in. */
    static int rate() { synchronized (LOCK) { return project.rate; } }

    private interface Op { int run() throws Audio.Fail; }

    private static int run(Op op) {
        synchronized (LOCK) {
            try {
                return op.run();
            } catch (Audio.Fail f) {
                return f.id;
            }
        }
    }

    private static void commit(Audio next) {
        undo.push(project);
        redo.clear();
        project = next;
    }

    /** [s,e) clamped to the timeline; a start after the end (or an empty range where one is needed) fails. */
    private static long[] range(long s, long e, boolean nonEmpty) throws Audio.Fail {
        long n = project.frames(), a = Math.max(0, Math.min(s, n)), b = Math.max(0, Math.min(e, n));
        if (s < 0 || a > b || (nonEmpty && a == b)) throw new Audio.Fail(Audio.ERR_RANGE, "range " + s + ".." + e);
        return new long[] {a, b};
    }

    /** A file's audio in the project's format; an empty project takes the file's own format. */
    private static Audio fit(String path) throws Audio.Fail {
        return project.frames() == 0 ? Audio.load(path, 0, 0) : Audio.load(path, project.rate, project.ch);
    }

    private static String key(String path) { return new File(path).getAbsoluteFile().toPath().normalize().toString(); }

    private static void insert(long s, Audio a) throws Audio.Fail {
        long p = range(s, s, false)[0];
        commit(project.splice(p, p, a));
    }

    private static void replace(long s, long e, String af) throws Audio.Fail {
        long[] r = range(s, e, true);
        commit(project.splice(r[0], r[1], project.sub(r[0], r[1]).filter(af)));
    }

    /** Pitch shift by f with the length kept (atempo takes 0.5..100 per stage in ffmpeg 5). */
    private static String pitch(double f) {
        int r = project.rate;
        StringBuilder af = new StringBuilder(String.format(Locale.ROOT, "asetrate=%d,aresample=%d", Math.round(r * f), r));
        double t = 1 / f;
        for (; t < 0.5; t /= 0.5) af.append(",atempo=0.5");
        return af.append(String.format(Locale.ROOT, ",atempo=%f", t)).toString();
    }

    @Implementation
    protected int ClearProject(String clipboard) {
        reset();
        return 0;
    }

    @Implementation
    protected int ImportAudioFile(String path, String tempPath) {
        return run(() -> {
            Audio a = Audio.load(path, 0, 0);
            reset();
            project = a;
            used.add(key(path));
            return 0;
        });
    }

    @Implementation
    protected long GetEditorSamplesPerChannel() { synchronized (LOCK) { return project.frames(); } }

    @Implementation
    protected int GetEditorInnerSampleRate() { return rate(); }

    @Implementation
    protected int GetDrawData(double[] left, int leftCount, double[] right, int rightCount) {
        return run(() -> {
            if (left == null || right == null) throw new Audio.Fail(Audio.ERR_RANGE, "no arrays");
            long n = project.frames();
            project.levels(0, n, left, Math.min(leftCount, left.length), 0, true);
            project.levels(0, n, right, Math.min(rightCount, right.length), 1, true);
            return 0;
        });
    }

    @Implementation
    protected int RunCommand0(String clipboard, String tempPath, int code, long s, long e) {
        return run(() -> {
            if (code == 100 || code == 101) {
                long[] r = range(s, e, true);
                project.sub(r[0], r[1]).writeWav(new File(clipboard));
                if (code == 101) commit(project.splice(r[0], r[1], project.sub(0, 0)));
            } else if (code == 105) {
                long[] r = range(s, e, true);
                commit(project.splice(r[0], r[1], project.sub(0, 0)));
            } else if (code == 102) {
                if (!new File(clipboard).isFile()) throw new Audio.Fail(Audio.ERR_CLIPBOARD, "empty clipboard");
                insert(s, fit(clipboard));
            } else {
                throw new Audio.Fail(Audio.ERR_COMMAND, "command " + code);
            }
            return 0;
        });
    }

    @Implementation
    protected int RunCommand1S(String temp1, String temp2, int code, long s, long e, String param) {
        return run(() -> {
            if (code == 103) {
                insert(s, fit(param));
                used.add(key(param));
            } else if ((code >= 107 && code <= 110) || (code >= 115 && code <= 119)) {
                replace(s, e, param);
            } else {
                throw new Audio.Fail(Audio.ERR_COMMAND, "command " + code);
            }
            return 0;
        });
    }

    @Implementation
    protected int RunCommand1D(String temp1, String temp2, int code, long s, long e, double d) {
        return run(() -> {
            int r = project.rate;
            if (code == 106) {
                if (!(d > 0)) throw new Audio.Fail(Audio.ERR_RANGE, "silence " + d);
                insert(s, new Audio(new short[(int) Math.round(d * r) * project.ch], project.ch, r));
            } else if (code == 112) {
                if (!(d > -100)) throw new Audio.Fail(Audio.ERR_RANGE, "rate " + d);
                replace(s, e, String.format(Locale.ROOT, "asetrate=%d,aresample=%d", Math.round(r * (1 + d / 100)), r));
            } else if (code == 113 || code == 114) {
                if (Double.isNaN(d) || (code == 114 && Math.abs(d) > 1)) throw new Audio.Fail(Audio.ERR_RANGE, "pitch " + d);
                replace(s, e, pitch(Math.pow(2, code == 113 ? d / 12 : d)));
            } else {
                throw new Audio.Fail(Audio.ERR_COMMAND, "command " + code);
            }
            return 0;
        });
    }

    @Implementation
    protected int RunCommand4SIII(String temp1, String temp2, String temp3, int code, long s, long e,
                                  String file, int mode, int weightOriginal, int weightMix) {
        return run(() -> {
            if (code != 104) throw new Audio.Fail(Audio.ERR_COMMAND, "command " + code);
            if ((mode != 1 && mode != 2) || weightOriginal < 0 || weightMix < 0 || weightOriginal + weightMix == 0)
                throw new Audio.Fail(Audio.ERR_RANGE, "mix mode " + mode);
            long[] r = range(s, e, mode == 1);
            Audio m = fit(file);
            long len = mode == 1 ? Math.min(r[1] - r[0], m.frames()) : m.frames();
            int ch = m.ch;
            short[] out = java.util.Arrays.copyOf(project.s, (int) (Math.max(project.frames(), r[0] + len) * ch));
            for (int i = 0; i < len * ch; i++) {
                int at = (int) (r[0] * ch) + i;
                out[at] = (short) Math.max(-32768, Math.min(32767,
                        (out[at] * weightOriginal + m.s[i] * weightMix) / (weightOriginal + weightMix)));
            }
            commit(new Audio(out, ch, m.rate));
            used.add(key(file));
            return 0;
        });
    }

    @Implementation
    protected boolean IsEnableUndo() { synchronized (LOCK) { return !undo.isEmpty(); } }

    @Implementation
    protected boolean IsEnableRedo() { synchronized (LOCK) { return !redo.isEmpty(); } }

    @Implementation
    protected int Undo() {
        return run(() -> {
            if (undo.isEmpty()) throw new Audio.Fail(Audio.ERR_HISTORY, "nothing to undo");
            redo.push(project);
            project = undo.pop();
            return 0;
        });
    }

    @Implementation
    protected int Redo() {
        return run(() -> {
            if (redo.isEmpty()) throw new Audio.Fail(Audio.ERR_HISTORY, "nothing to redo");
            undo.push(project);
            project = redo.pop();
            return 0;
        });
    }

    @Implementation
    protected boolean IsEnablePaste(String clipboard) { return GetClipboardAudioDuration(clipboard) > 0; }

    @Implementation
    protected double GetClipboardAudioDuration(String clipboard) { return GetAudioFileDuration(clipboard); }

    @Implementation
    protected double GetAudioFileDuration(String path) {
        try {
            return Audio.load(path, 0, 0).seconds();
        } catch (Audio.Fail f) {
            return 0;
        }
    }

    @Implementation
    protected long GetAudioFileTotalSamples(String path) {
        try {
            return Audio.load(path, 0, 0).frames();
        } catch (Audio.Fail f) {
            return 0;
        }
    }

    @Implementation
    protected boolean IsFileUsedInProject(String path) { synchronized (LOCK) { return path != null && used.contains(key(path)); } }

    @Implementation
    protected int SaveToAudioFile(String path) {
        return run(() -> {
            if (project.frames() == 0) throw new Audio.Fail(Audio.ERR_RANGE, "empty project");
            project.save(path);
            return 0;
        });
    }

    @Implementation
    protected int SaveSelectedToAudioFile(String path, long s, long e) {
        return run(() -> {
            long[] r = range(s, e, true);
            project.sub(r[0], r[1]).save(path);
            return 0;
        });
    }

    @Implementation
    protected int Play(long s, long e) {
        return run(() -> {
            if (project.frames() == 0) throw new Audio.Fail(Audio.ERR_RANGE, "empty project");
            range(s, e, false);
            playing = true;
            return 0;
        });
    }

    @Implementation
    protected int StopPlay(boolean pause) {
        synchronized (LOCK) { playing = false; }
        return 0;
    }

    @Implementation
    protected int RegisterGT(String productId, String orderId) { return Audio.ERR_LICENCE; }
}
