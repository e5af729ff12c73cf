/*
 * A progress callback that forwards only progressMs, together with the duration fixed at
 * construction, to startPlayCoroutine on the main thread. totalMs and percent are ignored. Nothing
 * is launched when that duration is 0.
 */
package app.bravevel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class ProgressHandler(
        private val durationMs: Int,
        private val viewModel: TabEditorViewModel) : ((Long, Long, Int) -> Unit) {
    override fun invoke(progressMs: Long, totalMs: Long, percent: Int) {
        val currentDuration = durationMs
        if (currentDuration != 0) {
            GlobalScope.launch(Dispatchers.Main) {
                startPlayCoroutine(vm = viewModel, position = progressMs, duration = currentDuration)
            }
        }
    }
}
