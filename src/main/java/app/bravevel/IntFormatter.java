/*
 * Converts an Integer to display text, either as the bare number or followed by a percent sign,
 * depending on mode; the two shared instances cover both modes.
 */
package app.bravevel;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class IntFormatter implements androidx.arch.core.util.Function<Integer, String> {
    public static final IntFormatter PLAIN_FORMATTER = new IntFormatter(0);
    public static final IntFormatter PERCENT_FORMATTER = new IntFormatter(1);
    // 0 formats as a plain number, anything else as a percentage
    public final int mode;

    public IntFormatter(int mode) {
        this.mode = mode;
    }

    @Override
    public String apply(Integer obj) {
        switch (this.mode) {
            case 0:
                return String.valueOf((Integer) obj);
            default:
                Integer num = (Integer) obj;
                // "%d%%" prints the number followed by a literal percent sign, so 42 becomes
                // "42%".
                String format = String.format("%d%%", Arrays.copyOf(new Object[]{num}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                return format;
        }
    }
}
