/*
 * Turns the reply of a Parse cloud function into a LicenseManager.KParseReturnParame and reports
 * it through a two-argument Kotlin function block. Parse calls done, which passes the value and
 * any exception to handleResult. The branch chosen by caseIndex checks for a Parse error first,
 * then for a null reply, and then parses the reply as JSON with Gson. Each outcome ends by
 * invoking the block with either (params, null) or (null, Error).
 */
package app.bravevel;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;

/**
 * Adapts a Parse cloud-function string response into LicenseManager.KParseReturnParame and calls
 * the block exactly once with either the parameters or an Error.
 */
public final class FunctionResultCallback implements FunctionCallback<Object> {
    /**
     * Selects the branch in handleResult. Case 0, case 1 and every other value run the same steps,
     * so any int gives the same behaviour.
     */
    public final int caseIndex;
    /**
     * Must not be null, because the not-null check at the start of each branch throws otherwise.
     */
    public final Function2 block;

    public FunctionResultCallback(Function2 block, int caseIndex) {
        this.caseIndex = caseIndex;
        this.block = block;
    }

    /**
     * The reply is cast to String, so a value of any other type raises ClassCastException before
     * the block is invoked.
     */
    public final void handleResult(Object value, ParseException exception) {
        switch(caseIndex){
            case 0: {
                Function2 block = this.block;
                String str2 = (String) value;
                Intrinsics.checkNotNullParameter(block, "$block");
                // A Parse failure takes priority over any value: the block gets an Error carrying
                // the exception message, and the reply is ignored.
                if (exception != null) {
                    block.invoke(null, new Error(exception.getMessage()));
                    return;
                }
                // A null reply with no exception is reported as a generic failure and is never
                // passed to Gson.
                if (str2 == null) {
                    block.invoke(null, new Error("Operation Failed."));
                    return;
                }
                LicenseManager.KParseReturnParame params;
                try {
                    // Malformed JSON makes Gson throw. An empty reply makes Gson return null, and
                    // the not-null check then throws. The catch below turns both cases into an
                    // Error.
                    Object fromJson = new Gson().fromJson(str2, LicenseManager.KParseReturnParame.class);
                    Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(response…ReturnParame::class.java)");
                    params = (LicenseManager.KParseReturnParame) fromJson;
                } catch (Exception exc) {
                    block.invoke(null, new Error(exc.getMessage()));
                    return;
                }
                block.invoke(params, null);
                break;
            }
            // Same steps as case 0.
            case 1: {
                Function2 callback = this.block;
                String payload = (String) value;
                Intrinsics.checkNotNullParameter(callback, "$block");
                if (exception != null) {
                    callback.invoke(null, new Error(exception.getMessage()));
                    return;
                }
                if (payload == null) {
                    callback.invoke(null, new Error("Operation Failed."));
                    return;
                }
                LicenseManager.KParseReturnParame params;
                try {
                    Object gson = new Gson().fromJson(payload, LicenseManager.KParseReturnParame.class);
                    Intrinsics.checkNotNullExpressionValue(gson, "Gson().fromJson(response…ReturnParame::class.java)");
                    params = (LicenseManager.KParseReturnParame) gson;
                } catch (Exception e3) {
                    callback.invoke(null, new Error(e3.getMessage()));
                    return;
                }
                callback.invoke(params, null);
                break;
            }
            default:{
                Function2 block = this.block;
                String str2 = (String) value;
                Intrinsics.checkNotNullParameter(block, "$block");
                if (exception != null) {
                    block.invoke(null, new Error(exception.getMessage()));
                    return;
                }
                if (str2 == null) {
                    block.invoke(null, new Error("Operation Failed."));
                    return;
                }
                LicenseManager.KParseReturnParame params;
                try {
                    Object fromJson = new Gson().fromJson(str2, LicenseManager.KParseReturnParame.class);
                    Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(response…ReturnParame::class.java)");
                    params = (LicenseManager.KParseReturnParame) fromJson;
                } catch (Exception exc) {
                    block.invoke(null, new Error(exc.getMessage()));
                    return;
                }
                block.invoke(params, null);
                }
            }
        }

    @Override
    public final void done(Object value, ParseException exception) {
        // Every caseIndex takes the same path, so done always delegates to handleResult.
        switch (caseIndex) {
            default:
                handleResult(value, (ParseException) exception);
                return;
        }
    }
    }
