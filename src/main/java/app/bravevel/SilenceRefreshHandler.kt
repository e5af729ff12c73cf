/*
 * Ignores the integer it receives and runs a StartPlayContinuation for the view model on the main
 * thread.
 */
package app.bravevel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SilenceRefreshHandler(
    val viewModel: TabEditorViewModel,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        GlobalScope.launch(Dispatchers.Main) {
            StartPlayContinuation(viewModel)()
        }
    }
}
