/*
 * Static helpers: a remainder that takes the divisor's sign, delivery of a Bundle under a key
 * through the fragment's FragmentManager, and registration of a callback under a key.
 */
package app.fragmentresult;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.b0_2;
import androidx.fragment.app.n_2;
import androidx.lifecycle.l_2;

import b6.h_2;

import k6.p_2;

public class FragmentResults {
    /**
     * Example: floorMod(-7, 3) is 2, since -7 % 3 is -1; a divisor of 0 throws
     * ArithmeticException.
     */
    public static final int floorMod(int i, int i2) {
        int i3 = i % i2;
        return i3 < 0 ? i3 + i2 : i3;
    }

    public static final void deliverResult(n_2 fragment, String s, Bundle bundle) {
        FragmentManager manager = fragment.x();
        FragmentManager.l_2 resultListener = manager.k.get(s);
        if(resultListener != null) {
            androidx.lifecycle.f_2.c_2 state = androidx.lifecycle.f_2.c_2.STARTED;
            // Immediate delivery needs an entry under s whose compared state is at least STARTED;
            // otherwise the bundle is put into manager.j under s.
            boolean z = ((l_2) resultListener.a).b.compareTo(state) >= 0;
            if(z) {
                resultListener.b.a(s, bundle);
                return;
            }
        }
        manager.j.put(s, bundle);
    }

    public static final void setResultListener(n_2 fragment, String s, p_2<? super String, ? super Bundle, h_2> function) {
        FragmentManager manager = fragment.x();
        b0_2 listener = new b0_2(function);
        manager.d0(s, fragment, listener);
    }
}
