package app.bravevel;

import format.StringFormatter;
import transform.Transformer;
import timeutil.TimeFormatUtils;

/**
 * Formats seconds as hh:mm:ss:mmm. Hours are unbounded, and seconds come from the floored value
 * modulo 60.
 */
public final class TimecodeFormatterAlt implements Transformer {
    public static final TimecodeFormatterAlt INSTANCE = new TimecodeFormatterAlt();

    @Override
    public final Object transform(Object Obj) {
        Double secondsValue = (Double) Obj;
        int hours = (int) Math.floor(secondsValue) / 3600;
        int minutes = TimeFormatUtils.getMinutes(secondsValue);
        int remainingSeconds = (int) Math.floor(secondsValue) % 60;
        int milliseconds = TimeFormatUtils.getMilliseconds(secondsValue);
        return StringFormatter.format(new Object[]{hours, minutes, remainingSeconds, milliseconds}, 4, "%02d:%02d:%02d:%03d", "java.lang.String.format(format, *args)");
    }
}
