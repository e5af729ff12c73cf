/*
 * Creates a MutableLiveData that already holds the given string. LiveData.setValue must run on the
 * main thread, so this must be called there.
 */
package app.bravevel;

import androidx.lifecycle.MutableLiveData;

public final class LiveDataUtils {

    public static MutableLiveData<String> createLiveData(String s) {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        liveData.setValue(s);
        return liveData;
    }
}
