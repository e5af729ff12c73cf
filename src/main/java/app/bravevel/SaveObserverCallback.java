/*
 * One class serves two unrelated roles chosen by the constructor. Built with a CombinedLiveData
 * and a second LiveData, it acts as an Observer. Built with a Function3 and a ParseObject, it acts
 * as a SaveCallback. Each method casts the fields to its own role, so calling the other role's
 * method throws ClassCastException.
 */
package app.bravevel;

import kotlin.jvm.functions.Function3;
import androidx.lifecycle.LiveData;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.SaveCallback;

import kotlin.jvm.internal.Intrinsics;

public final class SaveObserverCallback implements androidx.lifecycle.Observer, SaveCallback {
    // Either the combined live data or the save result callback
    public final Object first;
    // Either the other live data source or the saved object
    public final Object second;

    public SaveObserverCallback(Function3 first, ParseObject second) {
        this.first = first;
        this.second = second;
    }

    public SaveObserverCallback(CombinedLiveData first, LiveData second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onChanged(Object obj) {
        CombinedLiveData combinedLiveData = (CombinedLiveData) this.first;
        LiveData liveData = (LiveData) this.second;
        Intrinsics.checkNotNullParameter(combinedLiveData, "this$0");
        Intrinsics.checkNotNullParameter(liveData, "$b");
        Object obj2 = liveData.getValue();
        // The observed value goes first and the other source's current value second. For example,
        // a new value 7 while the other holds "x" sets Pair(7, "x"); SwappedSaveObserverCallback
        // uses the reverse order.
        combinedLiveData.setValue(new kotlin.Pair(obj, obj2));
    }

    @Override // com.parse.SaveCallback
    public void done(ParseException th) {
        ParseException parseException1 = (ParseException) th;
        Function3 result = (Function3) this.first;
        ParseObject parseObject = (ParseObject)this.second;
        Intrinsics.checkNotNullParameter(parseObject, "$obj");
        // Success reports (true, objectId, null) and failure reports (false, null, Error with the
        // localized message); a null result is skipped in both cases.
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
