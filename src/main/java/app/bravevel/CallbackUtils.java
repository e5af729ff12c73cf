package app.bravevel;

public final class CallbackUtils {
    /**
     * The reporter must not be null. The result and the Error are passed together.
     */
    public static void reportError(String str, callbacks.ProductCallback reporter, Object res) {
        reporter.onResult(res, (Throwable)(new Error(str)));
    }
}
