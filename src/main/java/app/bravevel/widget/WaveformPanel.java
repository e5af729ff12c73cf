/*
 * Stacks waveformCount WaveformView children in equal horizontal bands separated by 3 px gaps, and
 * keeps a SelectionOverlay and a 1 px cursor View above them. onDraw fills the background, paints
 * the gap bars, pushes the selection into the overlay, and invalidates the overlay and each
 * waveform. layoutChildren, called from onLayout, sizes the bands, stretches the overlay over the
 * whole panel and places the cursor from progress.
 */
package app.bravevel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class WaveformPanel extends ViewGroup {

    /**
     * The constructor reads this to build that many WaveformViews. A value of 0 leaves
     * selectionOverlay and cursor null, and onDraw and layoutChildren return early for it.
     */
    public int waveformCount = 2;
    public ArrayList<WaveformView> waveforms;
    public Paint paint;

    public boolean selected = false;
    /**
     * Fractions of the width, passed to selectionOverlay in onDraw; either one may be the larger.
     */
    public float selectionStart = 0.0F;
    public float selectionEnd = 0.0F;

    public SelectionOverlay selectionOverlay;

    public View cursor;
    /**
     * Fraction of the width where the cursor is placed at the next layout; a value of 0 or less
     * hides it.
     */
    public float progress = 0.0F;

    public WaveformPanel(Context context) {
        super(context);
        waveforms = new ArrayList<>();
        paint = new Paint();
        // ViewGroup skips onDraw by default, and without this call the background and gap bars
        // would not be painted.
        setWillNotDraw(false);
        if (waveformCount == 0) {
            return;
        }
        this.selectionOverlay = new SelectionOverlay(this.getContext());
        this.cursor = new View(getContext());
        cursor.setBackgroundColor(EditorColors.cursorColor.toArgb());
        waveforms.clear();
        for (int i = 0; i < waveformCount; i++) {
            WaveformView wf = new WaveformView(this.getContext());
            waveforms.add(wf);
            addView(wf);
        }
        // These are added after the waveforms so that the overlay and cursor draw on top of them.
        addView(selectionOverlay);
        addView(cursor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Color panelBackgroundColor = EditorColors.panelBackgroundColor;
        canvas.drawARGB((int) (panelBackgroundColor.alpha() * 255), (int) (panelBackgroundColor.red() * 255)
                , (int) (panelBackgroundColor.green() * 255), (int) (panelBackgroundColor.blue() * 255));
        if (waveformCount == 0) {
            return;
        }
        Color selectionFillColor = EditorColors.selectionFillColor;
        paint.setARGB((int) (selectionFillColor.alpha() * 255), (int) (selectionFillColor.red() * 255)
                , (int) (selectionFillColor.green() * 255), (int) (selectionFillColor.blue() * 255));
        paint.setStyle(Paint.Style.FILL);
        float width = canvas.getWidth();
        float height = canvas.getHeight();
        ArrayList<Rect> rects = new ArrayList<>();

        // Example: height 203 with two waveforms gives one 3 px gap and bands 100 px high. The bar
        // then spans y 100 to 103, matching layoutChildren's bands of 0..100 and 103..203.
        float totalmargin = 3.0F * (waveformCount - 1);
        float hp = (height - totalmargin) / (float) waveformCount;

        for (int i = 1; i < waveformCount; i++) {
            float x = 0.0F;
            float y = 0.0F + (hp + 3.0F) * i - 3.0F;
            Rect r = new Rect((int) x, (int) y, (int) width + (int) x, (int) y + 3);
            rects.add(r);
        }

        for (Rect r : rects) {
            canvas.drawRect(r, paint);
        }
        // The overlay only learns the selection here, so a selection change shows once this panel
        // is redrawn.
        selectionOverlay.selected = this.selected;
        selectionOverlay.startFraction = this.selectionStart;
        selectionOverlay.endFraction = this.selectionEnd;
        selectionOverlay.invalidate();
        for (WaveformView wf : waveforms) {
            wf.invalidate();
        }
    }

    public void layoutChildren() {
        if (waveformCount == 0) {
            return;
        }
        getLeft();
        getTop();
        float width = getWidth();
        float height = getHeight();
        // Children are placed relative to this panel, starting at its origin
        float x = 0.0F;
        float y = 0.0F;

        selectionOverlay.layout((int) x, (int) y, (int) (x + width), (int) (y + height));

        float totalmargin = 3.0F * (waveformCount - 1);
        float hp = (height - totalmargin) / (float) waveformCount;

        ArrayList<Rect> rects = new ArrayList<Rect>();
        for (int oi = 0; oi < waveformCount; oi++) {
            float wfx = x;
            float wfy = y + (hp + 3.0F) * oi;
            float wfw = width;
            float wfh = hp;
            rects.add(new Rect((int) wfx, (int) wfy, (int) wfw + (int) wfx, (int) wfh + (int) wfy));
        }
        int np = rects.size();
        // Caps the loop at the number of views held, so a larger waveformCount cannot index past
        // the list.
        boolean count = np > waveforms.size();
        if (count) {
            np = waveforms.size();
        }
        for (int i = 0; i < np; i++) {
            Rect r = rects.get(i);
            WaveformView wfv = waveforms.get(i);
            wfv.layout(r.left, r.top, r.right, r.bottom);
            // Raising each waveform, then the overlay, then the cursor leaves the cursor topmost.
            wfv.bringToFront();
        }
        selectionOverlay.bringToFront();

        Rect cursorRect;
        if (progress <= 0.0F) {
            cursorRect = new Rect(0, 0, 0, 0);
        } else {
            // Example: progress 0.25 on an 800 px panel puts a 1 px cursor at x 200 to 201, at
            // full height.
            float cursorX = x + width * this.progress;
            float cursorY = y;
            float cursorWidth = 1.0F;
            float cursorHeight = height;
            cursorRect = new Rect((int) cursorX, (int) cursorY, (int) (cursorX + cursorWidth), (int) (cursorY + cursorHeight));
        }
        cursor.layout(cursorRect.left, cursorRect.top, cursorRect.right, cursorRect.bottom);
        cursor.bringToFront();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        layoutChildren();
    }
}
