package app.bravevel;

import androidx.lifecycle.r_2;

public final class LiveDataUtils {

    /**
     * Returns a holder already set to s, so observers see s as the first value.
     */
    public static r_2<String> createLiveData(String s) {
        r_2<String> liveData = new r_2<>();
        liveData.j(s);
        return liveData;
    }
}
