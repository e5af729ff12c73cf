/*
 * Creates partial wake locks whose tags carry a "WorkManager: " prefix, and records each lock with
 * its tag in a shared static map that does not keep the lock alive.
 */
package app.work;

import android.content.Context;
import android.os.PowerManager;

import java.util.WeakHashMap;

import j1.e_2;

public class WakeLocks {

    public static final String TAG = e_2.e("WakeLocks");

    /**
     * WeakHashMap is not synchronized itself, so access here is guarded by locking on the map.
     */
    public static final WeakHashMap<PowerManager.WakeLock, String> wakeLocks = new WeakHashMap<>();

    public static PowerManager.WakeLock createWakeLock(Context context, String tag) {
        // For example, tag "sync" gives "WorkManager: sync".
        String wakeLockTag = "WorkManager: " + tag;
        PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, wakeLockTag);
        synchronized (wakeLocks) {
            // Note the reference to the WakeLock is weak.
            wakeLocks.put(wakeLock, wakeLockTag);
        }
        return wakeLock;
    }
}
