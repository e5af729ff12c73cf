/*
 * Stateless shared instance that formats a duration given in seconds as
 * hours:minutes:seconds:milliseconds, zero-padded to at least 2, 2, 2 and 3 digits.
 */
package app.bravevel;

import androidx.arch.core.util.Function;

import app.media.TimeFormatUtils;

public final class TimecodeFormatterAlt implements Function<Double, String> {
    public static final TimecodeFormatterAlt INSTANCE = new TimecodeFormatterAlt();

    public static TimecodeFormatterAlt getInstance() {
        return INSTANCE;
    }

    @Override
    public final String apply(Double Obj) {
        Double secondsValue = (Double) Obj;
        int hours = (int) Math.floor(secondsValue) / 3600;
        int minutes = TimeFormatUtils.minutesPart(secondsValue);
        // Seconds are whole seconds modulo 60, so 3725.5 gives 5. Hours above 99 widen the first
        // field rather than being cut, because %02d only sets a minimum width.
        int remainingSeconds = (int) Math.floor(secondsValue) % 60;
        int milliseconds = TimeFormatUtils.millisPart(secondsValue);
        return String.format("%02d:%02d:%02d:%03d", new Object[]{hours, minutes, remainingSeconds, milliseconds});
    }
}
