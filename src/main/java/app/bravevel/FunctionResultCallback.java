package app.bravevel;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import callback.ProductCallback;
import kotlin.jvm.internal.Intrinsics;
import json.JsonConverter;

/**
 * Adapts a Parse cloud-function string response into LicenseManager.ParseReturnParams and calls
 * the block exactly once with either the parameters or an Error.
 */
public final class FunctionResultCallback implements FunctionCallback {
    public final int caseIndex;
    public final ProductCallback block;

    public FunctionResultCallback(ProductCallback block, int caseIndex) {
        this.caseIndex = caseIndex;
        this.block = block;
    }

    /**
     * All caseIndex branches behave identically: the Parse error first, then a null response, then
     * JSON parsing.
     */
    public final void handleResult(Object value, ParseException exception) {
        switch(caseIndex){
            case 0: {
                ProductCallback block = this.block;
                String str2 = (String) value;
                Intrinsics.checkNotNullParameter(block, "$block");
                // A Parse error takes priority. Its message is passed on and no parameters are
                // given.
                if (exception != null) {
                    block.onResult(null, new Error(exception.getMessage()));
                    return;
                }
                // A null response with no error is reported as a generic failure.
                if (str2 == null) {
                    block.onResult(null, new Error("Operation Failed."));
                    return;
                }
                LicenseManager.ParseReturnParams params;
                try {
                    Object fromJson = new JsonConverter().fromJson(str2, LicenseManager.ParseReturnParams.class);
                    Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(response…ReturnParame::class.java)");
                    params = (LicenseManager.ParseReturnParams) fromJson;
                } catch (Exception exc) {
                    block.onResult(null, new Error(exc.getMessage()));
                    return;
                }
                block.onResult(params, null);
                break;
            }
            case 1: {
                ProductCallback callback = this.block;
                String payload = (String) value;
                Intrinsics.checkNotNullParameter(callback, "$block");
                if (exception != null) {
                    callback.onResult(null, new Error(exception.getMessage()));
                    return;
                }
                if (payload == null) {
                    callback.onResult(null, new Error("Operation Failed."));
                    return;
                }
                LicenseManager.ParseReturnParams params;
                try {
                    Object gson = new JsonConverter().fromJson(payload, LicenseManager.ParseReturnParams.class);
                    Intrinsics.checkNotNullExpressionValue(gson, "Gson().fromJson(response…ReturnParame::class.java)");
                    params = (LicenseManager.ParseReturnParams) gson;
                } catch (Exception e3) {
                    callback.onResult(null, new Error(e3.getMessage()));
                    return;
                }
                callback.onResult(params, null);
                break;
            }
            default:{
                ProductCallback block = this.block;
                String str2 = (String) value;
                Intrinsics.checkNotNullParameter(block, "$block");
                if (exception != null) {
                    block.onResult(null, new Error(exception.getMessage()));
                    return;
                }
                if (str2 == null) {
                    block.onResult(null, new Error("Operation Failed."));
                    return;
                }
                LicenseManager.ParseReturnParams params;
                try {
                    Object fromJson = new JsonConverter().fromJson(str2, LicenseManager.ParseReturnParams.class);
                    Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(response…ReturnParame::class.java)");
                    params = (LicenseManager.ParseReturnParams) fromJson;
                } catch (Exception exc) {
                    block.onResult(null, new Error(exc.getMessage()));
                    return;
                }
                block.onResult(params, null);
                }
            }
        }

    @Override
    public final void done(Object value, Throwable exception) {
        switch (caseIndex) {
            default:
                handleResult(value, (ParseException) exception);
                return;
        }
    }
    }
