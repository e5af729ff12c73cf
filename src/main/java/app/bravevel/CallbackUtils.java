/*
 * Wraps str in an Error and passes res and that error to reporter.
 */
package app.bravevel;

public final class CallbackUtils {
    public static void reportError(String str, kotlin.jvm.functions.Function2 reporter, Object res) {
        reporter.invoke(res, (Throwable)(new Error(str)));
    }
}
