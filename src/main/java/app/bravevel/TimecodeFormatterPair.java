/*
 * Formats a duration given in seconds as a zero-padded hours:minutes:seconds:milliseconds string.
 * Variant 0 and every other value run identical steps. Two shared instances, built with variants 0
 * and 1, are exposed as static fields.
 */
package app.bravevel;

import java.util.Arrays;

import androidx.arch.core.util.Function;

import app.media.TimeFormatUtils;
import kotlin.jvm.internal.Intrinsics;

public final class TimecodeFormatterPair  implements Function<Double, String> {
    /**
     * Chooses the branch in apply. Both branches give the same output for the same input.
     */
    public final int variant;
    public TimecodeFormatterPair(int variant) {
        this.variant = variant;
    }

    @Override
    public final String apply(Double input){
        switch(variant){
        case 0: {
            Double arg = (Double) input;
            // Hours and seconds come from the floored value, so 7384.25 gives 2 hours and 4
            // seconds. Negative input floors downward: -0.5 floors to -1, which gives 0 hours and
            // -1 seconds.
            int hours = (int) Math.floor(arg) / 3600;
            int minutes = TimeFormatUtils.minutesPart(arg);
            int seconds = (int) Math.floor(arg) % 60;
            int millis = TimeFormatUtils.millisPart(arg);
            String format = String.format("%02d:%02d:%02d:%03d", Arrays.copyOf(new Object[]{hours, minutes, seconds, millis}, 4));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            return format;
        }
        default: {
            Double arg = (Double) input;
            int hours = (int) Math.floor(arg) / 3600;
            int minutes = TimeFormatUtils.minutesPart(arg);
            int seconds = (int) Math.floor(arg) % 60;
            int millis = TimeFormatUtils.millisPart(arg);
            String format = String.format("%02d:%02d:%02d:%03d", Arrays.copyOf(new Object[]{hours, minutes, seconds, millis}, 4));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            return format;
        }
    }
}

    /**
     * Shared formatters with no mutable state. Callers can reuse them instead of constructing new
     * ones.
     */
    public static final TimecodeFormatterPair timecodeFormatter = new TimecodeFormatterPair(0);
    public static final TimecodeFormatterPair timecodeFormatterAlt = new TimecodeFormatterPair(1);
}
