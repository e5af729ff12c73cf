/*
 * Adapts a Parse cloud-function callback to a two-argument Kotlin block that receives either a
 * parsed result with a null error, or null with an Error. done forwards every call to
 * handleResponse, which picks the Gson target class by kind: 1 parses
 * LicenseManager.KParseReturnLicense, while 0 and any other value parse
 * LicenseManager.KParseReturnParame.
 */
package app.bravevel;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ParseFunctionCallback implements FunctionCallback<Object> {
    /**
     * Chooses the result class in handleResponse; done does not look at it.
     */
    public final int kind;
    /**
     * Called once per response, with (result, null) on success or (null, Error) on failure.
     */
    public final Function2 block;

    public final void handleResponse(Object obj, ParseException parseException) {
        Object returnParams = null;
        switch (kind) {
            case 0:
                Function2 block = this.block;
                // The response is expected to be a JSON string; any other type throws
                // ClassCastException here, before block is called.
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(block, "$block");
                // Failures are checked in order: a Parse exception, then a missing response, then
                // a JSON parse failure; each becomes an Error carrying its message.
                if (parseException != null) {
                    block.invoke(null, new Error(parseException.getMessage()));
                } else if (text == null) {
                    block.invoke(null, new Error("Operation Failed."));
                } else {
                    try {
                        Object fromJson = new Gson().fromJson(text, LicenseManager.KParseReturnParame.class);
                        Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(response\u2026ReturnParame::class.java)");
                        // A null from Gson fails the not-null check just above, and the catch
                        // below reports that exception as an Error too.
                        returnParams = (LicenseManager.KParseReturnParame) fromJson;
                    } catch (Exception e) {
                        block.invoke(null, new Error(e.getMessage()));
                        return;
                    }
                    // block runs outside the try, so an exception thrown by the block itself is
                    // not caught and reported as a parse error.
                    block.invoke(returnParams, null);
                }
                return;
            case 1:
                Function2 block2 = this.block;
                String text2 = (String) obj;
                Intrinsics.checkNotNullParameter(block2, "$block");
                if (parseException != null) {
                    block2.invoke(null, new Error(parseException.getMessage()));
                } else if (text2 == null) {
                    block2.invoke(null, new Error("Operation Failed."));
                } else {
                    try {
                        // Same flow as kind 0, but the JSON is parsed into the license class.
                        Object fromJson2 = new Gson().fromJson(text2, LicenseManager.KParseReturnLicense.class);
                        Intrinsics.checkNotNullExpressionValue(fromJson2, "Gson().fromJson(response\u2026eturnLicense::class.java)");
                        returnParams = (LicenseManager.KParseReturnLicense) fromJson2;
                    } catch (Exception e2) {
                        block2.invoke(null, new Error(e2.getMessage()));
                        return;
                    }
                    block2.invoke(returnParams, null);
                }
                return;
            default:
                Function2 productCallback = this.block;
                String text3 = (String) obj;
                Intrinsics.checkNotNullParameter(productCallback, "$block");
                if (parseException != null) {
                    productCallback.invoke(null, new Error(parseException.getMessage()));
                } else if (text3 == null) {
                    productCallback.invoke(null, new Error("Operation Failed."));
                } else {
                    try {
                        Object fromJson3 = new Gson().fromJson(text3, LicenseManager.KParseReturnParame.class);
                        Intrinsics.checkNotNullExpressionValue(fromJson3, "Gson().fromJson(response\u2026ReturnParame::class.java)");
                        returnParams = (LicenseManager.KParseReturnParame) fromJson3;
                    } catch (Exception e3) {
                        productCallback.invoke(null, new Error(e3.getMessage()));
                        return;
                    }
                    productCallback.invoke(returnParams, null);
                }
                return;
        }
    }

    public ParseFunctionCallback(Function2 productCallback, int kind) {
        this.kind = kind;
        this.block = productCallback;
    }

    @Override
    public final void done(Object obj, ParseException th) {
        // The switch has only a default, so every kind goes to handleResponse.
        switch (kind) {
            default:
                handleResponse(obj, (ParseException) th);
                break;
        }
    }
}
