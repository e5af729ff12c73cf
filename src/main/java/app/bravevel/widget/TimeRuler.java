/*
 * Draws a time scale: a background, a line along the top, and a tick every 10 pixels hanging down
 * from it. Multiples of 10 get ticks reaching 60% of the height, other multiples of 5 reach 45%,
 * and the rest reach 30%. Every 20th tick is labelled, with its index while duration is 0 and
 * otherwise with the time at that x, taking duration to span the full width.
 */
package app.bravevel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class TimeRuler extends View {

    /**
     * Length represented by the whole width; a value of 0 switches the labels to tick indices.
     */
    public double duration;
    public Paint linePaint;
    public Paint textPaint;

    public TimeRuler(Context context) {
        super(context);
        linePaint = new Paint();
        textPaint = new Paint();
        duration = 0.0;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Distance in pixels between two ticks
        int tickSpacing = 10;
        float tickEnd = 0.0F;
        double totalDuration = this.duration;
        int width = canvas.getWidth();
        float height = (float) canvas.getHeight();
        // i, k and j are the long, medium and short tick lengths, which are 60, 45 and 30 on a 100
        // px tall ruler. Each tick end is offset by one pixel to match the top line at y 1.
        int i = (int) (height * 0.6);
        int j = i / 2;
        int k = 3 * i / 4;
        Color rulerBackground = EditorColors.rulerBackgroundColor;
        canvas.drawARGB((int) (rulerBackground.alpha() * 255), (int) (rulerBackground.red() * 255)
                , (int) (rulerBackground.green() * 255), (int) (rulerBackground.blue() * 255));
        Color rulerLineColor = EditorColors.rulerLineColor;
        linePaint.setARGB((int) (rulerLineColor.alpha() * 255), (int) (rulerLineColor.red() * 255)
                , (int) (rulerLineColor.green() * 255), (int) (rulerLineColor.blue() * 255));
        canvas.drawLine(0.0F, 1.0F, width, 1.0F, linePaint);
        Color rulerTextColor = EditorColors.rulerTextColor;
        textPaint.setARGB((int) (rulerTextColor.alpha() * 255), (int) (rulerTextColor.red() * 255)
                , (int) (rulerTextColor.green() * 255), (int) (rulerTextColor.blue() * 255));
        // Tick count is width / 10 in integer math, so a 1005 px ruler gets 100 ticks at x 0 to
        // 990.
        int count = (int) (float) (width / 10);
        for (int index = 0; index < count; index++) {
            boolean big = index % 5 == 0;
            boolean major = index % 10 == 0;
            boolean labeled = index % 20 == 0;
            float xUnit = tickSpacing * index;
            if (big) {
                if (major) {
                    tickEnd = 1 + i;
                } else {
                    tickEnd = 1 + k;
                }
            } else {
                xUnit = tickSpacing * index;
                tickEnd = 1 + j;
            }
            if (labeled) {
                String label = "";
                if (totalDuration == 0.0) {
                    label = String.format("%d", index);
                } else {
                    // Example: duration 60 and width 1200 give 0.05 per pixel, so tick 20 at x 200
                    // reads 10.0 and is labelled 00:00:10.000.
                    float val = index * ((float) totalDuration / width) * tickSpacing;
                    String secondsText = String.format("%.3f", val);
                    int length = secondsText.length();
                    // The last three characters of the %.3f text are the fraction digits, so
                    // 12.345 gives 345.
                    if (length > 3) {
                        label = secondsText.substring(length - 3, length);
                    }
                    int is = (int) Math.floor(val);
                    int seconds = is;
                    // Whole seconds are split into hours, minutes and seconds, so 3725 gives
                    // 01:02:05.
                    int hs = seconds / (60 * 60);
                    int ms = (seconds - (hs * 60 * 60)) / 60;
                    int ss = (seconds - (hs * 60 * 60) - ms * 60);
                    String ts = String.format("%02d:%02d:%02d", hs, ms, ss);
                    ts = String.format("%s.%s", ts, label);
                    label = ts;
                }
                Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                float textHeight = fontMetrics.bottom - fontMetrics.top;
                // Text sits below the tick end by half the font's full height.
                float textY = tickEnd + textHeight / 2;
                // The first label is left-aligned at x 0 so that it starts inside the view; later
                // labels are centred on their tick.
                if (index == 0) {
                    textPaint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(label, xUnit, textY, textPaint);
                } else {
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(label, xUnit, textY, textPaint);
                }
            }
            canvas.drawLine(xUnit, 1.0F, xUnit, tickEnd, textPaint);
        }
    }
}
