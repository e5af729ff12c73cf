/*
 * Stateless shared instance that formats a duration given in seconds as
 * hours:minutes:seconds:milliseconds, zero-padded to at least 2, 2, 2 and 3 digits.
 */
package app.bravevel;

import androidx.arch.core.util.Function;

import app.media.TimeFormatUtils;

public final class TimecodeFormatter implements Function<Double, String> {
    public static final TimecodeFormatter INSTANCE = new TimecodeFormatter();

    public static TimecodeFormatter getInstance() {
        return INSTANCE;
    }

    @Override
    public final String apply(Double Obj) {
        Double secondsValue = (Double) Obj;
        // Hours are whole seconds divided by 3600, so 3725.5 gives 1. A null input throws when it
        // is unboxed.
        int hours = (int) Math.floor(secondsValue) / 3600;
        int minutes = TimeFormatUtils.minutesPart(secondsValue);
        int remainingSeconds = (int) Math.floor(secondsValue) % 60;
        int milliseconds = TimeFormatUtils.millisPart(secondsValue);
        return String.format("%02d:%02d:%02d:%03d", new Object[]{hours, minutes, remainingSeconds, milliseconds});
    }
}
