/*
 * Converts values to display text through three shared instances picked by kind: an Integer
 * becomes its decimal string, a Double count of seconds becomes HH:MM:SS:mmm, and a Long byte
 * count becomes megabytes. apply casts its argument to the type its kind expects, so each instance
 * must only be given that type.
 */
package app.bravevel;

import java.util.Arrays;

import app.media.TimeFormatUtils;
import kotlin.jvm.internal.Intrinsics;

public final class FormatterFunction<X> implements androidx.arch.core.util.Function<X, String> {
    public static final FormatterFunction<Integer> INT_STRING = new FormatterFunction<>(0);
    public static final FormatterFunction<Double> TIME_FORMAT = new FormatterFunction<>(1);
    public static final FormatterFunction<Long> SIZE_FORMAT = new FormatterFunction<>(2);
    public final int kind;

    public FormatterFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final String apply(X obj) {
        int kind = this.kind;
        if (kind == 0) {
            // String.valueOf on a null Integer returns the text null rather than throwing.
            return String.valueOf((Integer) obj);
        }
        if (kind == 1) {
            Double time = (Double) obj;
            // Hours are whole seconds divided by 3600 and never wrap: 3725.5 floors to 3725,
            // giving 1 hour, and the seconds line below gives 3725 % 60 = 5.
            int hours = ((int) Math.floor(time.doubleValue())) / 3600;
            int minutes = TimeFormatUtils.minutesPart(time);
            int seconds = ((int) Math.floor(time.doubleValue())) % 60;
            int millis = TimeFormatUtils.millisPart(time);
            String format = String.format("%02d:%02d:%02d:%03d", Arrays.copyOf(new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds), Integer.valueOf(millis)}, 4));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            return format;
        }
        // Any kind other than 0 and 1 lands here; dividing by 1048576 bytes per MB turns 1572864
        // into (1.50 MB), with the decimal mark of the default locale.
        String sizeText = String.format("(%.2f MB)", Arrays.copyOf(new Object[]{Double.valueOf(((double) ((Long) obj).longValue()) / 1048576)}, 1));
        Intrinsics.checkNotNullExpressionValue(sizeText, "java.lang.String.format(format, *args)");
        return sizeText;
    }
}
