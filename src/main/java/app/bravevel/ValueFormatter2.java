/*
 * Three shared formatters picked by kind turn an Integer into its decimal string, a path String
 * into its last segment, and a Double count of seconds into HH:MM:SS:mmm using the same arithmetic
 * as the time format in FormatterFunction. apply casts its argument to the type its kind expects.
 */
package app.bravevel;

import java.util.Arrays;

import app.media.TimeFormatUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ValueFormatter2<X> implements androidx.arch.core.util.Function<X, String> {
    public static final ValueFormatter2<Integer> INT_STRING = new ValueFormatter2<>(0);
    public static final ValueFormatter2<String> FILE_NAME = new ValueFormatter2<>(1);
    public static final ValueFormatter2<Double> TIME_FORMAT = new ValueFormatter2<>(2);
    public final int kind;

    public ValueFormatter2(int kind) {
        this.kind = kind;
    }

    @Override
    public final String apply(X obj) {
        String str;
        int kind = this.kind;
        if (kind == 0) {
            Integer num = (Integer) obj;
            // A null Integer yields the text null.
            return String.valueOf(num);
        }
        // Every kind other than 0 and 1 takes the time path, which unboxes the Double and so
        // throws on null.
        if (kind != 1) {
            Double time = (Double) obj;
            int hours = ((int) Math.floor(time.doubleValue())) / 3600;
            int minutes = TimeFormatUtils.minutesPart(time);
            int seconds = ((int) Math.floor(time.doubleValue())) % 60;
            int millis = TimeFormatUtils.millisPart(time);
            String format = String.format("%02d:%02d:%02d:%03d", Arrays.copyOf(new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds), Integer.valueOf(millis)}, 4));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            return format;
        }
        String path = (String) obj;
        if (path == null) {
            // A null path gives a null result, unlike kind 0, which returns the text null.
            str = null;
        } else {
            // Keep only the part after the last '/'.
            int slashIndex = path.lastIndexOf("/");
            // For a/b/c.mp3 the last slash is at index 3, leaving c.mp3; a trailing slash leaves
            // an empty string, and a path with no slash is returned whole.
            str = slashIndex == -1 ? path : path.subSequence(slashIndex + 1, path.length()).toString();
        }
        return str;
    }
}
