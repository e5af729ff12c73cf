package app.bravevel

/**
 * Receives the outcome of a purchase as SystemEventReceiver hands it on from the
 * "boardcast_action_transaction" broadcast (type 0 success, 1 failure, 2 cancelled).
 */
interface TransactionListener {
    /**
     * All three results are nullable, so each handler must accept null.
     */
    fun onTransactionSuccess(result: String?)
    fun onTransactionFailure(result: String?)
    fun onTransactionCancelled(result: String?)
}
