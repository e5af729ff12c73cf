package app.bravevel

import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import java.util.Objects
/* Imports of the ads SDK receivers below (left out of the build).
import x3.c7_2
import x3.gf
import x3.or1
import x3.p7
import x3.s41
*/

/** Receiver shared by several owners; [type] tells which kind of object [target] is. */
class SystemEventReceiver : BroadcastReceiver {
    val type: Int
    var target: Any? = null

/* The ads SDK receivers merged into this class (types 1 to 5) are left out of the build: their
   targets are obfuscated ads-SDK internals that no served package has. The app's pay receiver
   (type 0) stays.
    constructor(target: com.google.android.gms.ads.internal.util.g_2) : super() {
        type = 1
        this.target = target
    }

    constructor(target: com.google.android.gms.internal.ads.g_2) : super() {
        type = 2
        this.target = target
    }

    constructor(target: gf) : super() {
        type = 3
        this.target = target
    }

    constructor(target: s41) : super() {
        type = 4
        this.target = target
    }

    constructor(target: or1) : super() {
        type = 5
        this.target = target
    }
*/

    constructor() : super() {
        type = 0
    }

    /**
     * Each branch casts target to the type its constructor stored, so type and target must always
     * be set together.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        when (type) {
            0 -> {
                // A missing extra yields -1, which matches no branch and is ignored.
                val transactionType = intent?.getIntExtra("boardcast_action_transaction_type", -1)
                val message = intent?.getStringExtra("boardcast_action_transaction_message")
                when (transactionType) {
                    // Code 0 is success, 2 is cancelled and 1 is failure; a null message is passed
                    // as an empty string.
                    0 -> (target as TransactionListener?)?.onTransactionSuccess(message ?: "")
                    2 -> (target as TransactionListener?)?.onTransactionCancelled(message ?: "")
                    1 -> (target as TransactionListener?)?.onTransactionFailure(message ?: "")
                }
            }
/* Ads SDK receivers (types 1 to 5), left out of the build.
            1 -> {
                // This branch assumes a non-null intent and throws otherwise.
                if ("android.intent.action.USER_PRESENT" == intent!!.action) {
                    (target as com.google.android.gms.ads.internal.util.g_2).c = true
                } else if ("android.intent.action.SCREEN_OFF" == intent.action) {
                    (target as com.google.android.gms.ads.internal.util.g_2).c = false
                }
            }
            2 -> {
                val networkType = currentNetworkType(context)
                val sdkInt = p7.a
                // Defaults to 5 so that type 5 still gets reported if the display-info listener
                // cannot be registered.
                var reportedType = 5
                // From API 29 on, type 5 is first handed to a telephony listener; when
                // registration works, that listener reports instead of this call.
                if (sdkInt >= 29 && networkType == 5) {
                    if (registerDisplayInfoListener(context, sdkInt)) {
                        return
                    }
                } else {
                    reportedType = networkType
                }
                com.google.android.gms.internal.ads.g_2.h(
                    target as com.google.android.gms.internal.ads.g_2,
                    reportedType
                )
            }
            3 -> (target as gf).e(3)
            4 -> {
                if (intent != null) {
                    if ("android.intent.action.SCREEN_OFF" == intent.action) {
                        s41.a(target as s41, true)
                    } else if ("android.intent.action.USER_PRESENT" == intent.action) {
                        s41.a(target as s41, false)
                    } else if ("android.intent.action.SCREEN_ON" == intent.action) {
                        // Screen-on only counts as unlocked when no keyguard is showing; otherwise
                        // the state is left as is.
                        val keyguardManager = context.getSystemService("keyguard") as KeyguardManager?
                        if (keyguardManager != null && !keyguardManager.inKeyguardRestrictedInputMode()) {
                            s41.a(target as s41, false)
                        }
                    }
                }
            }
            else -> (target as or1).e()
*/
        }
    }

/* Helpers of the ads SDK receivers, left out of the build.
    // Maps the active connection to a network type code; 0 when it cannot be determined.
    private fun currentNetworkType(context: Context): Int {
        // Returns 0 when the service is missing or access throws a SecurityException.
        val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager?
            ?: return 0
        val networkInfo: NetworkInfo? = try {
            connectivityManager.activeNetworkInfo
        } catch (e: SecurityException) {
            return 0
        }
        if (networkInfo == null || !networkInfo.isConnected) {
            // Code 1 means there is no connected network.
            return 1
        }
        when (networkInfo.type) {
            // Mobile connection types fall through to be classified by subtype.
            0, 4, 5 -> {
                // mobile connection, resolved by subtype below
            }
            1 -> return 2
            6 -> return 5
            9 -> return 7
            else -> return 8
        }
        return when (networkInfo.subtype) {
            1, 2 -> 3
            3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4
            13 -> 5
            18 -> 2
            // Subtype 20 maps to 9 only on API 29 and later, otherwise to 0.
            20 -> if (p7.a >= 29) 9 else 0
            else -> 6
        }
    }

    // Registering the listener delivers the current state once; it is removed right after.
    private fun registerDisplayInfoListener(context: Context, sdkInt: Int): Boolean {
        val telephonyManager: TelephonyManager?
        try {
            telephonyManager = context.getSystemService("phone") as TelephonyManager?
        } catch (e: RuntimeException) {
            return false
        }
        // Throws if the telephony service was null; that exception is not caught here.
        val manager = Objects.requireNonNull<TelephonyManager>(telephonyManager)
        try {
            val listener = c7_2(target as com.google.android.gms.internal.ads.g_2)
            // Below API 31 event mask 1 is used, from 31 on mask 1048576.
            if (sdkInt < 31) {
                manager.listen(listener, 1)
            } else {
                manager.listen(listener, 1048576)
            }
            // Listening with 0 unregisters, so the listener is only attached for a single
            // delivery.
            manager.listen(listener, 0)
            return true
        } catch (e: RuntimeException) {
            return false
        }
    }
*/
}
