/*
 * Shared palette of android.graphics.Color constants read by the widgets in this package, with
 * components given as floats from 0 to 1 in red, green, blue, alpha order.
 */
package app.bravevel.widget;

import android.graphics.Color;

public class EditorColors {
    /**
     * WaveformView uses this for the centre line and the filled wave shape, and fills behind them
     * with waveBackground.
     */
    public static final Color waveColor = Color.valueOf(0.0F, 1.0F, 0.0F, 1.0F); // GREEN
    public static final Color waveBackground = Color.valueOf(0.0F, 0.0F, 0.0F, 1.0F); //BLACK

    /**
     * SelectionOverlay draws its rectangle with this, and the partial alpha lets the waveform show
     * through.
     */
    public static final Color selectionColor = Color.valueOf(1.0F, 1.0F, 1.0F, 0.5019608F); // WHITE, half transparent

    public static final Color cursorColor = Color.valueOf(1.0F, 1.0F, 0.0F, 1.0F); // YELLOW

    /**
     * WaveformPanel paints the gap bars between stacked waveforms with this.
     */
    public static final Color selectionFillColor = Color.valueOf(1.0F, 1.0F, 1.0F, 1.0F); // WHITE

    public static final Color tealColor = Color.valueOf(0.0F, 0.5019608F, 0.5019608F, 1.0F);
    public static final Color oliveColor = Color.valueOf(0.5019608F, 0.5019608F, 0.0F, 1.0F);
    public static final Color maroonColor = Color.valueOf(0.5019608F, 0.0F, 0.0F, 1.0F);
    public static final Color greenColor = Color.valueOf(0.0F, 1.0F, 0.0F, 1.0F);
    public static final Color yellowColor = Color.valueOf(1.0F, 1.0F, 0.0F, 1.0F);
    public static final Color redColor = Color.valueOf(1.0F, 0.0F, 0.0F, 1.0F);

    /**
     * TimeRuler paints its top line with rulerLineColor and its labels with rulerTextColor, over
     * rulerBackgroundColor.
     */
    public static final Color rulerLineColor = Color.valueOf(0.0F, 0.0F, 0.0F, 1.0F); //BLACK
    public static final Color rulerTextColor = Color.valueOf(0.0F, 0.0F, 0.0F, 1.0F); //BLACK
    public static final Color rulerBackgroundColor = Color.valueOf(1.0F, 1.0F, 1.0F, 1.0F); //WHITE

    public static final Color panelBackgroundColor = Color.valueOf(0.0F, 0.0F, 0.0F, 1.0F); // BLACK

    static {
        Color.valueOf(0.0F, 1.0F, 0.0F, 1.0F);
        Color.valueOf(0.0F, 1.0F, 0.0F, 1.0F);
    }
}
