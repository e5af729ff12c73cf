/*
 * Maps an Integer to display text as an androidx Function, with the branch fixed by the int given
 * at construction. Action 0 fills the msg_format_status_voicechanger format with the value scaled
 * down by 100. Any other action shows the number while it is positive and the button_sendsmscode
 * text otherwise.
 */
package app.bravevel;

import android.app.Application;

import com.garnerex.app.android.jfyaudioeditor.R;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class CountdownLabelFunction implements androidx.arch.core.util.Function<Integer, String> {
    public final int action;
    public final Application application;

    public CountdownLabelFunction(Application application, int i) {
        this.action = i;
        this.application = application;
    }

    @Override
    public final String apply(Integer obj) {
        switch (this.action) {
            case 0: {
                Application application = this.application;
                Integer value = (Integer) obj;
                Intrinsics.checkNotNullParameter(application, "$application");
                String format = application.getString(R.string.msg_format_status_voicechanger);
                Intrinsics.checkNotNullExpressionValue(format, "application.getString(R.…rmat_status_voicechanger)");
                // Dividing as a double keeps the fraction, so a value of 150 reaches the format
                // string as 1.5. A null value throws NullPointerException on unboxing before any
                // formatting.
                String status = String.format(format,
                        Arrays.copyOf(new Object[]{Double.valueOf((double) value.intValue() / 100)}, 1));
                Intrinsics.checkNotNullExpressionValue(status, "java.lang.String.format(format, *args)");
                return status;
            }
            default: {
                Application application = this.application;
                Integer value = (Integer) obj;
                Intrinsics.checkNotNullParameter(application, "$application");
                Intrinsics.checkNotNullExpressionValue(value, "value");
                String label;
                // Zero and negative values both fall back to the resource text. So 30 gives the
                // label " 30 " with its surrounding spaces, while 0 or -1 give the
                // button_sendsmscode string.
                if (value.intValue() > 0) {
                    label = String.format(" %d ", Arrays.copyOf(new Object[]{value}, 1));
                    Intrinsics.checkNotNullExpressionValue(label, "java.lang.String.format(format, *args)");
                } else {
                    label = application.getString(R.string.button_sendsmscode);
                }
                return label;
            }
        }
    }
}
