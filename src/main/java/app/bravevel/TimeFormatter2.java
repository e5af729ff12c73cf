package app.bravevel;

import format.StringFormatter;
import timeformat.TimeFormatUtils;
import transform.Transformer;

/**
 * Formats seconds as HH:MM:SS:mmm; 3725.5 gives 01:02:05:500 when the helpers return minutes
 * within the hour and milliseconds.
 */
public final class TimeFormatter2 implements Transformer {
    public static final TimeFormatter2 instance = new TimeFormatter2();

    @Override
    public final Object apply(final Object obj) {
        final Double value = (Double) obj;
        // Hours are not capped at 24, so long values print more hours, not days.
        final int hour = (int) Math.floor(value) / 3600;
        final int min = TimeFormatUtils.getMinutes(value);
        // Seconds wrap at 60 from the floored value, so the fraction goes only into msec.
        final int sec = (int) Math.floor(value) % 60;
        final int msec = TimeFormatUtils.getMilliseconds(value);
        return StringFormatter.format(new Object[]{hour, min, sec, msec}, 4, "%02d:%02d:%02d:%03d", "java.lang.String.format(format, *args)");
    }
}
