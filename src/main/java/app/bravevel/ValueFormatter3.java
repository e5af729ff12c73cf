/*
 * Two shared Function mappers, chosen by kind: kind 0 turns an Integer into its decimal string,
 * and any other kind joins a name with an AudioFormat's extension.
 */
package app.bravevel;

import java.util.Arrays;

import com.garnerex.app.android.bravevel.AudioFormat;

import kotlin.jvm.internal.Intrinsics;

public final class ValueFormatter3<X> implements androidx.arch.core.util.Function<X, String> {
    public static final ValueFormatter3<Integer> integerToString = new ValueFormatter3<>(0);
    public static final ValueFormatter3<kotlin.Pair<String, AudioFormat>> pairFormatter = new ValueFormatter3<>(1);
    public final int kind;

    public ValueFormatter3(int kind) {
        this.kind = kind;
    }

    @Override
    public final String apply(X arg) {
        switch (this.kind) {
            case 0: {
                // String.valueOf(Object) is selected here, so a null Integer yields the text
                // "null" rather than throwing.
                return String.valueOf((Integer) arg);
            }
            default: {
                kotlin.Pair pair = (kotlin.Pair) arg;
                String languageName = (String) pair.getFirst();
                AudioFormat format = (AudioFormat) pair.getSecond();
                String extension = null;
                String str3 = null;
                // A null format counts as a missing extension.
                if (format == null) {
                    extension = null;
                } else {
                    extension = format.getExtension();
                }
                // Only joined when both parts are present, otherwise null
                if (languageName != null && extension != null) {
                    // Plain concatenation with no separator: first "abc" and extension "xyz" give
                    // "abcxyz".
                    str3 = String.format("%s%s", Arrays.copyOf(new Object[]{languageName, extension}, 2));
                    Intrinsics.checkNotNullExpressionValue(str3, "java.lang.String.format(format, *args)");
                }
                return str3;
            }
        }
    }
}
