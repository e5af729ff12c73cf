/*
 * Converts a time in seconds to a sample count. It multiplies by the editor library's inner sample
 * rate and truncates toward zero, so 1.5 s at 44100 gives 66150.
 */
package app.bravevel;

import com.garnerex.library.android.gtaudioeditorlibrary.JGTBraveVelLib;

import kotlin.jvm.internal.Intrinsics;
import androidx.arch.core.util.Function;

public final class SampleRateConverter implements Function<Double, Long> {
    public static final SampleRateConverter instance = new SampleRateConverter();

    @Override
    public final Long apply(final Double obj) {
        final Double value = obj;

        JGTBraveVelLib editorLib = JGTBraveVelLib.instance;
        Intrinsics.checkNotNullExpressionValue(editorLib, "getInstance()");
        final double sampleRate = editorLib.GetEditorInnerSampleRate();
        // A null input fails this check and throws before it is unboxed in the multiplication.
        Intrinsics.checkNotNullExpressionValue(value, "value");
        return (long)(value * sampleRate);
    }
}
