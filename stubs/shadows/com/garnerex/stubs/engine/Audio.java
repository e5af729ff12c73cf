package com.garnerex.stubs.engine;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in support for the unserved native engine libgtaudioeditor-lib (used by the Robolectric
 * shadows beside it): an immutable block of 16-bit interleaved samples (mono or stereo) with its
 * rate. 16-bit PCM WAV is read and written directly; every other format, and every filter, goes
 * through Debian's ffmpeg (apt package ffmpeg) run as a process.
 */
final class Audio {
    static final int ERR_RANGE = 1, ERR_FILE = 2, ERR_FILTER = 3, ERR_WRITE = 4, ERR_HISTORY = 5,
            ERR_CLIPBOARD = 6, ERR_COMMAND = 7, ERR_LICENCE = 8, ERR_STATE = 9;

    /** An engine failure carrying the error id the native call returns. */
    static final class Fail extends Exception {
        final int id;
        Fail(int id, String message) { super(message); this.id = id; }
    }

    final short[] s;
    final int ch, rate;

    Audio(short[] s, int ch, int rate) { this.s = s; this.ch = ch; this.rate = rate; }

    long frames() { return s.length / ch; }

    double seconds() { return (double) frames() / rate; }

    Audio sub(long from, long to) { return new Audio(Arrays.copyOfRange(s, (int) (from * ch), (int) (to * ch)), ch, rate); }

    /** Frames [from,to) replaced by mid, in mid's format (the same as this one unless this is empty). */
    Audio splice(long from, long to, Audio mid) {
        short[] out = new short[(int) ((frames() - (to - from)) * ch + mid.s.length)];
        System.arraycopy(s, 0, out, 0, (int) (from * ch));
        System.arraycopy(mid.s, 0, out, (int) (from * ch), mid.s.length);
        System.arraycopy(s, (int) (to * ch), out, (int) (from * ch) + mid.s.length, (int) ((frames() - to) * ch));
        return new Audio(out, mid.ch, mid.rate);
    }

    /** Per-bucket level of channel c over frames [from,to) into out[0..count): peak or mean of |x|, 0..1. */
    void levels(long from, long to, double[] out, int count, int c, boolean peak) {
        long n = to - from;
        for (int i = 0; i < count; i++) {
            long a = from + i * n / count, b = Math.min(to, Math.max(a + 1, from + (i + 1) * n / count));
            double v = 0;
            for (long f = a; f < b; f++) {
                int x = Math.abs(s[(int) (f * ch + Math.min(c, ch - 1))]);
                v = peak ? Math.max(v, x) : v + x;
            }
            out[i] = b <= a ? 0 : (peak ? v : v / (b - a)) / 32768.0;
        }
    }

    /** Decodes a file; rate/ch 0 keep the file's own (more than two channels become stereo). */
    static Audio load(String path, int rate, int ch) throws Fail {
        File f = new File(path == null ? "" : path);
        if (!f.isFile()) throw new Fail(ERR_FILE, "no such file: " + path);
        Audio a = readWav(f);
        if (a != null && (rate == 0 || a.rate == rate) && (ch == 0 ? a.ch <= 2 : a.ch == ch)) return a;
        File out = temp();
        try {
            List<String> args = new ArrayList<>(List.of("-i", f.getPath(), "-vn", "-c:a", "pcm_s16le"));
            if (rate > 0) args.addAll(List.of("-ar", String.valueOf(rate)));
            if (ch > 0) args.addAll(List.of("-ac", String.valueOf(ch)));
            args.addAll(List.of("-f", "wav", out.getPath()));
            ffmpeg(ERR_FILE, args);
            a = readWav(out);
            if (a == null || a.ch == 0) throw new Fail(ERR_FILE, "undecodable: " + path);
            return a.ch > 2 ? load(out.getPath(), rate, 2) : a;
        } finally {
            out.delete();
        }
    }

    /** Runs an ffmpeg -af filter chain over these samples; the result keeps this rate and layout. */
    Audio filter(String af) throws Fail {
        File in = temp(), out = temp();
        try {
            writeWav(in);
            ffmpeg(ERR_FILTER, List.of("-i", in.getPath(), "-af", af, "-ar", String.valueOf(rate), "-ac",
                    String.valueOf(ch), "-c:a", "pcm_s16le", "-f", "wav", out.getPath()));
            Audio a = readWav(out);
            if (a == null) throw new Fail(ERR_FILTER, "no output from filter " + af);
            return a;
        } finally {
            in.delete();
            out.delete();
        }
    }

    /** Writes by extension: .wav directly, anything else (mp3, aac, m4a, caf...) encoded by ffmpeg. */
    void save(String path) throws Fail {
        if (path == null) throw new Fail(ERR_WRITE, "no path");
        if (path.toLowerCase(Locale.ROOT).endsWith(".wav")) { writeWav(new File(path)); return; }
        File in = temp();
        try {
            writeWav(in);
            ffmpeg(ERR_WRITE, List.of("-i", in.getPath(), path));
        } finally {
            in.delete();
        }
    }

    void writeWav(File f) throws Fail {
        ByteBuffer b = ByteBuffer.allocate(44 + s.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + s.length * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) ch).putInt(rate).putInt(rate * ch * 2)
                .putShort((short) (ch * 2)).putShort((short) 16).put("data".getBytes()).putInt(s.length * 2);
        b.asShortBuffer().put(s);
        try {
            Files.write(f.toPath(), b.array());
        } catch (IOException e) {
            throw new Fail(ERR_WRITE, e.toString());
        }
    }

    /** Reads a 16-bit PCM WAV; null when the file is anything else. */
    static Audio readWav(File f) {
        try {
            ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(f.toPath())).order(ByteOrder.LITTLE_ENDIAN);
            if (b.limit() < 12 || b.getInt(0) != 0x46464952 || b.getInt(8) != 0x45564157) return null;
            int ch = 0, rate = 0, pos = 12;
            while (pos + 8 <= b.limit()) {
                int id = b.getInt(pos), len = b.getInt(pos + 4), at = pos + 8;
                if (id == 0x20746d66) { // "fmt "
                    int fmt = b.getShort(at) & 0xffff;
                    if ((fmt != 1 && fmt != 0xfffe) || b.getShort(at + 14) != 16) return null;
                    ch = b.getShort(at + 2);
                    rate = b.getInt(at + 4);
                } else if (id == 0x61746164 && ch > 0) { // "data"
                    int bytes = (len < 0 || at + len > b.limit() ? b.limit() - at : len) / (2 * ch) * 2 * ch;
                    short[] s = new short[bytes / 2];
                    b.position(at);
                    b.slice().order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(s);
                    return rate > 0 ? new Audio(s, ch, rate) : null;
                }
                if (len < 0) return null;
                pos = at + len + (len & 1);
            }
            return null;
        } catch (IOException e) {
            return null;
        }
    }

    static File temp() throws Fail {
        try {
            return File.createTempFile("gtengine", ".wav");
        } catch (IOException e) {
            throw new Fail(ERR_WRITE, e.toString());
        }
    }

    static void ffmpeg(int err, List<String> args) throws Fail {
        List<String> cmd = new ArrayList<>(List.of("ffmpeg", "-v", "error", "-nostdin", "-y"));
        cmd.addAll(args);
        try {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes());
            if (p.waitFor() != 0) throw new Fail(err, "ffmpeg: " + out.trim());
        } catch (IOException | InterruptedException e) {
            throw new Fail(err, e.toString());
        }
    }
}
