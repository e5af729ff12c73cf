/*
 * Draws one waveform: a background, a 2 px line across the middle and, once samples are set, a
 * filled shape mirrored about that line whose height follows each point's amplitude. setSamples
 * copies values into a fixed 2048-entry buffer and requests a redraw. onDraw reduces the samples
 * to at most half the view width in points and divides them by the largest so the peak is 1. It
 * then traces the upper edge left to right and the lower edge back.
 */
package app.bravevel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;

public class WaveformView extends View {

    // Double array for the canvas.
    public double[] samples = new double[2048];

    // Number of samples in the double array.
    public int sampleCount = 0;

    // Canvas paint that will be used for waveform.
    public Paint fillPaint;
    public Paint linePaint;

    /**
     * Scratch lists rebuilt on every draw: amplitudes holds one point per drawn position, and
     * normalized holds the same points scaled so the largest is 1.
     */
    public ArrayList<Double> amplitudes;
    public ArrayList<Double> normalized;

    // Constructor
    public WaveformView(Context context) {
        super(context);
        fillPaint = new Paint();
        linePaint = new Paint();
        amplitudes = new ArrayList<>();
        normalized = new ArrayList<>();
    }

    // Function to set array
    public void setSamples(double[] samples, int sampleCount) {
        // Copies at most 2048 values into the fixed buffer. Extra input is ignored, and the source
        // must hold at least the copied count.
        this.sampleCount = sampleCount > this.samples.length ? this.samples.length : sampleCount;
        for (int i = 0; i < this.sampleCount; i++) {
            this.samples[i] = samples[i];
        }
        this.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        Color waveBackground = EditorColors.waveBackground;
        canvas.drawARGB((int) (waveBackground.alpha() * 255), (int) (waveBackground.red() * 255)
                , (int) (waveBackground.green() * 255), (int) (waveBackground.blue() * 255));
        int left = 0, top = 0;
        int lineWidth = (int) 2;
        int lineLeft = left;
        // Centres a 2 px line, so a height of 100 gives y 49 to 51.
        int lineY = (height / 2) + top - (lineWidth / 2);
        Rect lineRect = new Rect(lineLeft, lineY, width + left, lineY + lineWidth);
        Color waveColor = EditorColors.waveColor;
        linePaint.setARGB((int) (waveColor.alpha() * 255), (int) (waveColor.red() * 255)
                , (int) (waveColor.green() * 255), (int) (waveColor.blue() * 255));
        canvas.drawRect(lineRect, linePaint);

        if (sampleCount > 0) {
            int viewWidth = canvas.getWidth();
            int viewHeight = canvas.getHeight();
            // Below 2 px, side would be 0 and sampleCount / side would throw.
            if (viewWidth < 2) {
                return;
            }
            int side = viewWidth / 2;
            // Example: 2048 samples on a 400 px view give side 200 and quantization 10, so each of
            // the 200 points is the square root of the sum of squares of 10 samples. With 300
            // samples, quantization is 1 and the first 200 samples are used as they are.
            int quantization = sampleCount / side;
            amplitudes.clear();
            if (sampleCount >= side) {
                for (int j = 0; j < side; j++) {
                    if (quantization > 1) {
                        double sum = 0;
                        for (int k = 0; k < quantization; k++) {
                            int index = j * quantization + k;
                            if (index < sampleCount) {
                                sum += samples[index] * samples[index];
                            }
                        }
                        sum = Math.sqrt(sum);
                        amplitudes.add(sum);
                    } else {
                        double value = j < sampleCount ? samples[j] : 0.0;
                        amplitudes.add(value);
                    }
                }
            } else {
                // With fewer samples than side, each sample becomes its own point.
                for (int i = 0; i < sampleCount; i++) {
                    double value = samples[i];
                    amplitudes.add(value);
                }
            }
            double maxAmplitude = 0;
            for (double value : amplitudes) {
                if (value > maxAmplitude) {
                    maxAmplitude = value;
                }
            }
            // When no amplitude is positive, the divisor becomes 1, avoiding division by zero.
            if (maxAmplitude == 0) {
                maxAmplitude = 1;
            }
            normalized.clear();
            for (double amp : amplitudes) {
                double sn = amp / maxAmplitude;
                normalized.add(sn);
            }
            int sc = normalized.size();
            Color color = EditorColors.waveColor;
            fillPaint.setARGB((int) (color.alpha() * 255), (int) (color.red() * 255)
                    , (int) (color.green() * 255), (int) (color.blue() * 255));
            fillPaint.setStyle(Paint.Style.FILL);
            Path fillPath = new Path();
            int waveLeft = left;
            int waveTop = top;
            float middlePath = (viewHeight / 2) + waveTop;
            fillPath.moveTo(waveLeft, middlePath);
            for (int i = 0; i < sc; i++) {
                // viewWidth / sc is integer division, so 400 px and 200 points give 2 px per
                // point.
                float ax = (float) (waveLeft + (viewWidth / sc) * i);
                // The 0.9 factor keeps the shape inside the view: on a 100 px view, a normalized 1
                // reaches y 5 here and y 95 on the way back.
                float ay = (float) (waveTop + (viewHeight - (viewHeight * normalized.get(i) * 0.9)) / 2);
                fillPath.lineTo(ax, ay);
            }
            // Walking back from the last point traces the mirrored lower edge, so close() yields a
            // shape symmetric about the centre.
            for (int i = sc - 1; i >= 0; i--) {
                float ax = (float) (waveLeft + (viewWidth / sc) * i);
                float ay = (float) (waveTop + viewHeight - (viewHeight - viewHeight * normalized.get(i) * 0.9) / 2);
                fillPath.lineTo(ax, ay);
            }
            fillPath.close();
            canvas.drawPath(fillPath, fillPaint);
        }
    }
}
