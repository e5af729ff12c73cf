/*
 * Converts values for LiveData transformations, with the behaviour chosen by kind. Kind 0 maps a
 * count to a flag that is true only when the count is zero or less. Kind 1 formats a number of
 * seconds as "HH:MM:SS:mmm".
 */
package app.bravevel;

import androidx.arch.core.util.Function;
import app.media.TimeFormatUtils;

public final class ValueConverter<X, Y> implements Function<X, Y> {
    public static final ValueConverter<Integer, Boolean> inverter = new ValueConverter<>(0);
    public static final ValueConverter<Double, String> formatter = new ValueConverter<>(1);

    public final int kind;

    public ValueConverter(int kind)
    {
        this.kind = kind;
    }

    @Override
    public final Y apply(X source)
    {
        switch (kind)
        {
            case 0: {
                final Integer value = (Integer) source;
                // A count of 3 gives false, while 0 or -1 gives true.
                return (Y) (value.intValue() > 0 ? Boolean.FALSE : Boolean.TRUE);
            }
            default: {
                final Double seconds = (Double) source;
                // The cast binds before the division, so the seconds are floored to an int and
                // then integer-divided: 3725.5 gives 3725, which becomes 1 hour.
                final int hours = (int) Math.floor(seconds) / 3600;
                final int minutes = TimeFormatUtils.minutesPart(seconds);
                // 3725 % 60 gives 5 seconds; the minute and millisecond parts come from
                // TimeFormatUtils.
                final int sec = (int) Math.floor(seconds) % 60;
                final int msec = TimeFormatUtils.millisPart(seconds);

                final String text = String.format("%02d:%02d:%02d:%03d", hours, minutes, sec, msec);
                return (Y) text;
            }
        }
    }
}
