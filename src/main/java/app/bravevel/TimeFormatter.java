/*
 * Formats a time in seconds as hh:mm:ss:mmm for use as a LiveData mapping function, with
 * PARENTHESIZED wrapping the text in parentheses and PLAIN leaving it bare. Minutes and
 * milliseconds come from TimeFormatUtils, while hours and seconds are computed here from the
 * floored value.
 */
package app.bravevel;

import androidx.arch.core.util.Function;

import app.media.TimeFormatUtils;

import kotlin.jvm.internal.Intrinsics;

public final class TimeFormatter implements Function<Double, String> {
    public static final TimeFormatter PARENTHESIZED;
    public static final TimeFormatter PLAIN;
    /**
     * 0 wraps the text in parentheses; any other value gives the plain form.
     */
    public final int kind;

    // Static blocks to initialize constants
    static {
        PARENTHESIZED = new TimeFormatter(0);
        PLAIN = new TimeFormatter(1);
    }

    public TimeFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final String apply(Double time_) {
        switch (this.kind) {
            case 0: {
                Double event = (Double) time_;
                // Differentiate hours
                int hours = (int) Math.floor(event) / 3600;
                // Differentiate minutes
                int minutes = TimeFormatUtils.minutesPart(event);
                // Differentiate seconds
                int seconds = (int) Math.floor(event) % 60;
                // Differentiate milliseconds
                int milliSeconds = TimeFormatUtils.millisPart(event);

                // Hours are whole seconds integer-divided by 3600 and are not capped: 3725.5 gives
                // hours 1 and seconds 5, and 360000 gives three-digit hours "100".
                String result = String.format("%02d:%02d:%02d:%03d", new Object[]{hours, minutes, seconds, milliSeconds});
                Intrinsics.checkNotNullExpressionValue(result, "java.lang.String.format(format, *args)");

                // Adds a space inside each parenthesis around the formatted time.
                result = String.format("( %s )", new Object[]{result});
                Intrinsics.checkNotNullExpressionValue(result, "java.lang.String.format(format, *args)");
                return result;
            }
            default: {
                Double event = (Double) time_;
                // Differentiate hours
                int hours = (int) Math.floor(event) / 3600;
                // Differentiate minutes
                int minutes = TimeFormatUtils.minutesPart(event);
                // Differentiate seconds
                int seconds = (int) Math.floor(event) % 60;
                // Differentiate milliseconds
                int milliSeconds = TimeFormatUtils.millisPart(event);

                // Same fields and widths as the parenthesized form, without the wrapping.
                String result = String.format("%02d:%02d:%02d:%03d", new Object[]{hours, minutes, seconds, milliSeconds});
                Intrinsics.checkNotNullExpressionValue(result, "java.lang.String.format(format, *args)");
                return result;
            }
        }
    }
}
