/*
 * Turns an Integer into display text using string resources from the given Application, with
 * caseIndex choosing the message. Case 0 picks one of three pitch strings by the value's sign,
 * cases 1 and 2 format the rate and tempo strings, and case 3 formats the volume string unless the
 * value is 100. Any other caseIndex gives the padded number when the value is positive and the
 * send-code button text otherwise. Each format resource receives the value as its only argument,
 * so it may use at most one placeholder, of a type that matches the argument.
 */
package app.bravevel;

import android.app.Application;

import com.garnerex.app.android.jfyaudioeditor.R;

import java.util.Arrays;

import androidx.arch.core.util.Function;
import kotlin.jvm.internal.Intrinsics;

public final class StatusMessageFormatter  implements Function<Integer, String> {
    /**
     * Fixed at construction, and decides which message apply produces.
     */
    public final int caseIndex;
    public final Application application;

    public StatusMessageFormatter(Application application, int caseIndex) {
        this.caseIndex = caseIndex;
        this.application = application;
    }

    @Override
    public final String apply(Integer transformableObject) {
        switch (caseIndex) {
            case 0: {
                Application resource = application;
                Integer value = (Integer) transformableObject;
                Intrinsics.checkNotNullParameter(resource, "$application");
                // A null value fails this check and throws, so case 0 needs a non-null input.
                Intrinsics.checkNotNullExpressionValue(value, "value");
                // The sign selects the message. For example, 3 uses the increase format, -3 uses
                // the decrease format with the value still negative, and 0 returns the no-change
                // text without formatting.
                if (value.intValue() > 0) {
                    String format = resource.getString(R.string.msg_format_status_adjustpitch_increase);
                    Intrinsics.checkNotNullExpressionValue(format, "application.getString(R.\u2026tus_adjustpitch_increase)");
                    String format2 = String.format(format, Arrays.copyOf(new Object[]{value}, 1));
                    Intrinsics.checkNotNullExpressionValue(format2, "java.lang.String.format(format, *args)");
                    return format2;
                } else if (value.intValue() < 0) {
                    String format3 = resource.getString(R.string.msg_format_status_adjustpitch_decrease);
                    Intrinsics.checkNotNullExpressionValue(format3, "application.getString(R.\u2026tus_adjustpitch_decrease)");
                    String format4 = String.format(format3, Arrays.copyOf(new Object[]{value}, 1));
                    Intrinsics.checkNotNullExpressionValue(format4, "java.lang.String.format(format, *args)");
                    return format4;
                } else {
                    String string = resource.getString(R.string.msg_format_status_adjustpitch_nochange);
                    Intrinsics.checkNotNullExpressionValue(string, "application.getString(R.\u2026tus_adjustpitch_nochange)");
                    return string;
                }
            }
            case 1: {
                Application application = this.application;
                Integer style = (Integer) transformableObject;
                Intrinsics.checkNotNullParameter(application, "$application");
                String string2 = application.getString(R.string.msg_format_status_adjustrate);
                Intrinsics.checkNotNullExpressionValue(string2, "application.getString(R.\u2026format_status_adjustrate)");
                // The int is widened to Double, so the resource needs a floating-point conversion
                // such as %f, and %d would throw. A null input throws on intValue.
                String format5 = String.format(string2, Arrays.copyOf(new Object[]{Double.valueOf(style.intValue())}, 1));
                Intrinsics.checkNotNullExpressionValue(format5, "java.lang.String.format(format, *args)");
                return format5;
            }
            case 2: {
                Application application2 = this.application;
                Integer style2 = (Integer) transformableObject;
                Intrinsics.checkNotNullParameter(application2, "$application");
                String string3 = application2.getString(R.string.msg_format_status_adjusttempo);
                Intrinsics.checkNotNullExpressionValue(string3, "application.getString(R.\u2026ormat_status_adjusttempo)");
                // Same widening as the rate case, so the tempo format also needs a floating-point
                // conversion.
                String format6 = String.format(string3, Arrays.copyOf(new Object[]{Double.valueOf(style2.intValue())}, 1));
                Intrinsics.checkNotNullExpressionValue(format6, "java.lang.String.format(format, *args)");
                return format6;
            }
            case 3: {
                Application application3 = this.application;
                Integer style3 = (Integer) transformableObject;
                Intrinsics.checkNotNullParameter(application3, "$application");
                // Exactly 100 returns the fixed no-change text. A null input passes this test but
                // then throws on intValue below.
                if (style3 != null && style3.intValue() == 100) {
                    String string4 = application3.getString(R.string.msg_format_status_adjustvolume_nochange);
                    Intrinsics.checkNotNullExpressionValue(string4, "application.getString(R.\u2026us_adjustvolume_nochange)");
                    return string4;
                }
                String string5 = application3.getString(R.string.msg_format_status_adjustvolume);
                Intrinsics.checkNotNullExpressionValue(string5, "application.getString(R.\u2026rmat_status_adjustvolume)");
                // Any other value, such as 80, is formatted as the Double 80.0.
                String format7 = String.format(string5, Arrays.copyOf(new Object[]{Double.valueOf(style3.intValue())}, 1));
                Intrinsics.checkNotNullExpressionValue(format7, "java.lang.String.format(format, *args)");
                return format7;
            }
            default: {
                Application resource3 = application;
                Integer value4 = (Integer) transformableObject;
                Intrinsics.checkNotNullParameter(resource3, "$application");
                // A null value throws here, before the sign test.
                Intrinsics.checkNotNullExpressionValue(value4, "value");
                // Positive values become the number with one space on each side, for example 42
                // gives " 42 ". Zero and negative values show the button label instead.
                if (value4.intValue() > 0) {
                    String format8 = String.format(" %d ", Arrays.copyOf(new Object[]{value4}, 1));
                    Intrinsics.checkNotNullExpressionValue(format8, "java.lang.String.format(format, *args)");
                    return format8;
                }
                return resource3.getString(R.string.button_sendsmscode);
            }
        }
    }
}
