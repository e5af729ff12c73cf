/*
 * Formats an Integer as a percent label: 42 gives "42%", and null gives "null%".
 */
package app.bravevel;


public final class PercentFormat implements androidx.arch.core.util.Function<Integer, String> {

    public static final PercentFormat INSTANCE = new PercentFormat();
    @Override
    public final String apply(Integer obj) {
        String text = String.format("%d%%", (Integer) obj);
        return text;
    }
}
