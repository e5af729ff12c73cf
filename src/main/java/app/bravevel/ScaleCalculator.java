/*
 * Maps a position on a progress scale to a time value.
 */
package app.bravevel;

public final class ScaleCalculator {
    public static double scale(double currentTimespan, double longerTimespan, double timespan,
                               double startTimeOfTimespan, double totalMillSeconds) {
        // Computes (current / longer * timespan + start) * total. For example, 50, 100, 0.4, 0.2
        // and 10000 give (0.5 * 0.4 + 0.2) * 10000 = 4000. A longer of zero yields infinity or
        // NaN.
        return ((currentTimespan / longerTimespan *
                timespan + startTimeOfTimespan)) * totalMillSeconds;
    }

    /** The same mapping for a whole-number position, as progress callbacks report it. */
    public static double scale(int currentTimespan, double longerTimespan, double timespan,
                               double startTimeOfTimespan, double totalMillSeconds) {
        return scale((double) currentTimespan, longerTimespan, timespan, startTimeOfTimespan, totalMillSeconds);
    }
}
