package app.bravevel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * The app's pay receiver (type 0): hands the "boardcast_action_transaction" broadcast on to its
 * TransactionListener target. The ads SDK receivers once merged into this class are left out.
 */
class SystemEventReceiver : BroadcastReceiver {
    val type: Int
    var target: Any? = null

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
        }
    }
}
