/*
 * Splits a duration in seconds into hours, minutes, whole seconds and milliseconds, then formats
 * them as HH:MM:SS:mmm. Also builds a fixed PCM file path inside the app's cache directory.
 */
package app.media;

import android.content.Context;

public class TimeFormatUtils {
    public static String formatTime(Double seconds) {
        // Example: 3725.5 gives hours 1, minutes 2, seconds 5 and millis 500, so "01:02:05:500";
        // hours above 99 just widen the first field.
        return String.format("%02d:%02d:%02d:%03d", hoursPart(seconds), minutesPart(seconds), secondsPart(seconds), millisPart(seconds));
    }

    public static String cachePcmPath(Context context) {
        return String.format("%s/%s", context.getCacheDir().getAbsolutePath(), "gt_clipboard_12s1s.pcm");
    }

    /**
     * A null seconds value throws NullPointerException on unboxing in each of these helpers.
     */
    public static int hoursPart(Double seconds) {return (int) Math.floor(seconds) / 3600;}

    public static int minutesPart(Double seconds) {
        int floorSec = (int) Math.floor(seconds);
        // Subtracting the whole hours leaves the seconds past the hour, so minutes stay 0 to 59
        // for non-negative input.
        int behindHour = floorSec - (floorSec / 3600 * 3600);
        return (behindHour / 60);
    }

    public static int secondsPart(Double seconds) {return (int) Math.floor(seconds) % 60;}

    public static int millisPart(Double seconds) {
        int floorSec = (int) Math.floor(seconds);
        int hoursInSec = floorSec / 3600 * 3600;
        int minutes = (floorSec - hoursInSec) / 60;
        int behindSec = floorSec % 60;
        // Only the fractional second remains here. Rounding can reach 1000 (0.9996 s gives 999.6,
        // rounded to 1000), so the result is capped at 999 to keep three digits.
        double milliSeconds = seconds - hoursInSec - minutes*60 - behindSec;
        return (int) Math.min(Math.round(milliSeconds*1000), 999);
    }
}
