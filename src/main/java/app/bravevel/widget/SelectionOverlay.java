/*
 * Draws a selection as a translucent full-height rectangle between startFraction and endFraction
 * of the view's width, and draws nothing while selected is false. WaveformPanel copies these
 * fields in on each of its own draws.
 */
package app.bravevel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

public class SelectionOverlay extends View {

    public float startFraction;

    public float endFraction;
    public boolean selected;

    public SelectionOverlay(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        if (selected) {

            int width = canvas.getWidth();
            int height = canvas.getHeight();
            float sel_s = startFraction, sel_e = endFraction;
            // Swapping lets the selection run either way: start 0.8 with end 0.2, or the reverse,
            // on a 500 px canvas both give a rectangle from 100 to 400.
            if (sel_s > sel_e) {
                float t = sel_s;
                sel_s = sel_e;
                sel_e = t;
            }
            float sel_sf = sel_s * width;
            float sel_ef = sel_e * width;
            Rect r = new Rect((int) sel_sf, 0, (int) sel_ef, height);
            Paint p = new Paint();
            Color selectionColor = EditorColors.selectionColor;
            // Color components are floats from 0 to 1, scaled to 0..255 for setARGB.
            p.setARGB((int) (selectionColor.alpha() * 255), (int) (selectionColor.red() * 255)
                    , (int) (selectionColor.green() * 255), (int) (selectionColor.blue() * 255));
            canvas.drawRect(r, p);
        }
    }
}
