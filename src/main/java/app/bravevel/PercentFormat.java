package app.bravevel;

import functions.Transformer;
import strings.StringFormatter;

/**
 * A stateless formatter that turns an Integer into a percent string, shared through INSTANCE.
 */
public final class PercentFormat implements Transformer {

    public static final PercentFormat INSTANCE = new PercentFormat();
    @Override
    public final Object formatPercent(Object obj) {
        // The value must be an Integer, or the cast throws; 25 becomes "25%".
        String text = StringFormatter.format(new Object[]{(Integer) obj}, 1, "%d%%", "java.lang.String.format(format, *args)");
        return text;
    }
}
