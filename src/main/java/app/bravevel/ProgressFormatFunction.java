/*
 * Provides two shared Integer mappers as androidx Functions. invertInstance gives TRUE for zero or
 * negative values and FALSE for positive ones, and percentInstance formats the value as a percent
 * string.
 */
package app.bravevel;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressFormatFunction<T> implements androidx.arch.core.util.Function<Integer, T> {
    public static final ProgressFormatFunction<Boolean> invertInstance;
    public static final ProgressFormatFunction<String> percentInstance;
    public final int action;

    static {
        invertInstance = new ProgressFormatFunction<>(0);
        percentInstance = new ProgressFormatFunction<>(1);
    }

    public ProgressFormatFunction(int i) {
        this.action = i;
    }

    /**
     * The result is cast to T unchecked, so action 0 must be paired with Boolean and any other
     * action with String, as the two static instances are.
     */
    @Override
    public final T apply(Integer obj) {
        switch (this.action) {
            case 0:
                Integer value = (Integer) obj;
                Intrinsics.checkNotNullExpressionValue(value, "value");
                return (T) (value.intValue() > 0 ? Boolean.FALSE : Boolean.TRUE);
            default:
                // For 42 this gives "42%", since the doubled % prints a literal percent sign.
                String percent = String.format("%d%%", Arrays.copyOf(new Object[]{(Integer) obj}, 1));
                Intrinsics.checkNotNullExpressionValue(percent, "java.lang.String.format(format, *args)");
                return (T) percent;
        }
    }
}
