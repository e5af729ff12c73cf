/*
 * Two formatting functions: INSTANCE_1 turns an Integer into its decimal text, and INSTANCE_2
 * turns a seconds value into a bracketed hours, minutes, seconds and milliseconds string.
 */
package app.bravevel;

import java.util.Arrays;

import app.media.TimeFormatUtils;
import androidx.arch.core.util.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ValueFormatter<X> implements Function<X, String> {
    public static final ValueFormatter<Integer> INSTANCE_1 = new ValueFormatter<>(0);
    public static final ValueFormatter<Double> INSTANCE_2 = new ValueFormatter<>(1);
    public final int valueID;

    public ValueFormatter(int valueID) {
        this.valueID = valueID;
    }

    @Override
    public final String apply(X ref) {
        switch (this.valueID) {
            // A null Integer resolves to String.valueOf(Object) and gives the text null.
            case 0: return String.valueOf((Integer) ref);
            default: {
                Double timeValue =  (Double) ref;
                // The cast applies before the division, so hours is whole-number division of the
                // floored seconds. For example, 3725.5 gives 3725 / 3600 = 1 hour and 3725 % 60 =
                // 5 seconds. A null input throws NullPointerException on unboxing.
                int hours = (int) Math.floor(timeValue) / 3600;
                int minutes = TimeFormatUtils.minutesPart(timeValue);
                int seconds = ((int) Math.floor(timeValue)) % 60;
                int millisecondsAll = TimeFormatUtils.millisPart(timeValue);
                Object[] timeArguments = new Object[]{hours, minutes, seconds, millisecondsAll};
                // Hours, minutes and seconds are zero-padded to two digits and milliseconds to
                // three, and the result is wrapped as ( ... ) with spaces inside.
                String timeFormat = String.format("%02d:%02d:%02d:%03d",
                        Arrays.copyOf(timeArguments, timeArguments.length));
                Intrinsics.checkNotNullExpressionValue(timeFormat, "java.lang.String.format(format, *args)");

                Object[] timeOutputArguments = new Object[]{timeFormat};
                String timeOutputFormat = String.format("( %s )",
                        Arrays.copyOf(timeOutputArguments, timeOutputArguments.length));

                Intrinsics.checkNotNullExpressionValue(timeOutputFormat, "java.lang.String.format(format, *args)");

                return timeOutputFormat;
            }
        }
    }
}
