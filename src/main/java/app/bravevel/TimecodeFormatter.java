package app.bravevel;

import format.StringFormatter;
import transform.Transformer;
import timeutil.TimeFormatUtils;

/**
 * Formats a duration given in seconds as hh:mm:ss:mmm, for example 3725.5 giving 01:02:05:500 when
 * the helpers return 2 and 500.
 */
public final class TimecodeFormatter implements Transformer {
    public static final TimecodeFormatter INSTANCE = new TimecodeFormatter();

    @Override
    public final Object transform(Object Obj) {
        Double secondsValue = (Double) Obj;
        // Hours are not wrapped, so 100 hours prints as 100.
        int hours = (int) Math.floor(secondsValue) / 3600;
        int minutes = TimeFormatUtils.getMinutes(secondsValue);
        int remainingSeconds = (int) Math.floor(secondsValue) % 60;
        int milliseconds = TimeFormatUtils.getMilliseconds(secondsValue);
        return StringFormatter.format(new Object[]{hours, minutes, remainingSeconds, milliseconds}, 4, "%02d:%02d:%02d:%03d", "java.lang.String.format(format, *args)");
    }
}
