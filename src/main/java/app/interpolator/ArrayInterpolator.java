/*
 * Maps animation progress through evenly spaced points in values, clamping inputs at or past 0 and
 * 1 to exactly 0 and 1. values needs at least two entries.
 */
package app.interpolator;

import android.view.animation.Interpolator;

import util.Interpolations;

public abstract class ArrayInterpolator implements Interpolator {

    public final float[] values;
    public final float step;

    public ArrayInterpolator(float[] vals) {
        this.values = vals;
        this.step = 1.0F / (values.length - 1);
    }

    @Override
    public float getInterpolation(float f) {
        if (f >= 1.0F) {
            return 1.0F;
        }

        if (f <= 0.0F) {
            return 0.0F;
        }

        // Determine target values
        int position = Math.min((int) ((values.length - 1) * f), values.length - 2);

        // Determine offset between values
        float quantized = position * this.step;

        // Determine weight between values
        float diff = (f - quantized) / this.step;

        return Interpolations.interpolate(this.values[position + 1], this.values[position], diff, this.values[position]);
    }
}
