/*
 * Formats date with a SimpleDateFormat built from pattern in the default locale, and throws naming
 * varName if the result is null.
 */
package app.bravevel;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class DateFormatter {
    public static String formatDate(String pattern, Date date, String varName) {
        String formatted = new SimpleDateFormat(pattern).format(date);
        Intrinsics.checkNotNullExpressionValue(formatted, varName);
        return formatted;
    }
}
