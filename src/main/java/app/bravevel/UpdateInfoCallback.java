/*
 * Turns a fetched update record into a SelectionState for the callback, taking the label from
 * version_name (empty when absent) and the index from version_code. Errors and a null object are
 * reported as (null, Error) instead.
 */
package app.bravevel;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateInfoCallback implements GetCallback<ParseObject> {
    public final kotlin.jvm.functions.Function2 callback;

    public UpdateInfoCallback(kotlin.jvm.functions.Function2 callback, int i) {
        this.callback = callback;
    }

    public final void done(ParseObject parseObject, ParseException parseException) {
        ParseObject o = (ParseObject)parseObject;
        ParseException exception = (ParseException)parseException;
        kotlin.jvm.functions.Function2 callback = this.callback;
        // The exception check comes before the object check; the callback gets null and an Error
        // with the exception's localized message.
        if (exception != null && callback != null) {
            callback.invoke(null, new Error(exception.getLocalizedMessage()));
        } else if (o == null && callback != null) {
            // A null object with no exception is reported through CallbackUtils, which gives
            // (null, Error("Couldn't get object.")).
            CallbackUtils.reportError("Couldn't get object.", callback, null);
        } else {
            SelectionState state = new SelectionState();
            String updateInfo = o.getString("update_info");
            Intrinsics.checkNotNullParameter((updateInfo == null) ? "" : updateInfo, "<set-?>");
            String downloadUrl = o.getString("download_url");
            Intrinsics.checkNotNullParameter((downloadUrl == null) ? "" : downloadUrl, "<set-?>");
            String versionName = o.getString("version_name");
            Intrinsics.checkNotNullParameter((versionName == null) ? "" : versionName, "<set-?>");
            state.setLabel((versionName == null) ? "" : versionName);
            // version_code becomes the state's index, and the callback then receives (state,
            // null).
            state.setIndex(o.getInt("version_code"));
            int sortId = o.getInt("sort_id");
            if (callback != null)
                callback.invoke(state, null);
        }
    }
}
