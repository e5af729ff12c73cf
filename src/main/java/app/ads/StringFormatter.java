/*
 * Joins prefix, first, separator and second: ("", 1920, "x", 1080) gives "1920x1080".
 */
package app.ads;

public final class StringFormatter {
    public static String buildString(int size, String prefix, int first, String separator, int second) {
        return new StringBuilder(size).append(prefix).append(first).append(separator).append(second).toString();
    }
}
