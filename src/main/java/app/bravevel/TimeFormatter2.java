/*
 * Formats a time in seconds as "HH:MM:SS:mmm". Hours and seconds come from the floored value, and
 * minutes and milliseconds come from TimeFormatUtils.
 */
package app.bravevel;

import androidx.arch.core.util.Function;

import app.media.TimeFormatUtils;

public final class TimeFormatter2 implements Function<Double, String> {
    public static final TimeFormatter2 instance = new TimeFormatter2();

    public static TimeFormatter2 getInstance() {
        return instance;
    }

    @Override
    public final String apply(final Double obj) {
        final Double value = (Double) obj;
        // Not wrapped at 24, and %02d sets only a minimum width, so 100 hours prints as "100".
        // 3725.5 gives 3725 / 3600 = 1.
        final int hour = (int) Math.floor(value) / 3600;
        final int min = TimeFormatUtils.minutesPart(value);
        // Seconds within the minute: 3725.5 floors to 3725, and 3725 % 60 = 5.
        final int sec = (int) Math.floor(value) % 60;
        final int msec = TimeFormatUtils.millisPart(value);
        return String.format("%02d:%02d:%02d:%03d", new Object[]{hour, min, sec, msec});
    }
}
