/*
 * Uses the same two-role design as SaveObserverCallback. The CombinedLiveData constructor makes it
 * an Observer and the Function3 constructor makes it a SaveCallback. Calling the method of the
 * role not chosen fails the casts with ClassCastException. It differs only in the order of the
 * pair written on change.
 */
package app.bravevel;

import kotlin.jvm.functions.Function3;
import androidx.lifecycle.LiveData;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.SaveCallback;

import kotlin.jvm.internal.Intrinsics;

public final class SwappedSaveObserverCallback implements androidx.lifecycle.Observer, SaveCallback {
    // Either the combined live data or the save result callback
    public final Object first;
    // Either the other live data source or the saved object
    public final Object second;

    public SwappedSaveObserverCallback(Function3 first, ParseObject second) {
        this.first = first;
        this.second = second;
    }

    public SwappedSaveObserverCallback(CombinedLiveData first, LiveData second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onChanged(Object obj) {
        CombinedLiveData combinedLiveData = (CombinedLiveData) this.first;
        LiveData liveData = (LiveData) this.second;
        Intrinsics.checkNotNullParameter(combinedLiveData, "this$0");
        Intrinsics.checkNotNullParameter(liveData, "$a");
        Object obj2 = liveData.getValue();
        // The other source's current value goes first and the observed value second. For example,
        // the observed source changing to 7 while the other holds "x" sets Pair("x", 7).
        combinedLiveData.setValue(new kotlin.Pair(obj2, obj));
    }

    @Override // com.parse.SaveCallback
    public void done(ParseException th) {
        ParseException parseException1 = (ParseException) th;
        Function3 result = (Function3) this.first;
        ParseObject parseObject = (ParseObject) this.second;
        Intrinsics.checkNotNullParameter(parseObject, "$obj");
        // On success the result receives (true, objectId, null), and on failure (false, null,
        // Error with the localized message); a null result is skipped.
        if (parseException1 == null) {
            if (result != null) {
                result.invoke(Boolean.TRUE, parseObject.getObjectId(), null);
                return;
            }
            return;
        }
        if (result != null) {
            result.invoke(Boolean.FALSE, null, new Error(parseException1.getLocalizedMessage()));
        }
    }
}
