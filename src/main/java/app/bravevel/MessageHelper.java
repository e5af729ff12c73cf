package app.bravevel;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class MessageHelper {
    public static void postFormattedMessage(Object[] args, int argCount, String formatResId, String varName, TabEditorViewModel model, int arg0) {
        // Only the first argCount entries of args are used; a larger count pads with nulls.
        String formattedMessage = String.format(formatResId, Arrays.copyOf(args, argCount));
        Intrinsics.checkNotNullExpressionValue(formattedMessage, varName);
        // arg0 is passed through unchanged to the view model with the finished text.
        model.runCommonEffect1S(arg0, formattedMessage);
    }
}
