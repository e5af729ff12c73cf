package app.bravevel;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class MessageHelper {
    public static void postFormattedMessage(Object[] args, int argCount, String formatResId, String varName, TabEditorViewModel model, int arg0) {
        // Only the first argCount entries of args are used; a larger count pads with nulls.
        // The filter strings go to the engine, so numbers are written the same in every locale.
        String formattedMessage = String.format(Locale.US, formatResId, Arrays.copyOf(args, argCount));
        Intrinsics.checkNotNullExpressionValue(formattedMessage, varName);
        // arg0 is passed through unchanged to the view model with the finished text.
        model.runCommonEffect1S(arg0, formattedMessage);
    }
}
