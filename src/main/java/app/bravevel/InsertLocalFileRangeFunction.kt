/*
 * Converts per-item progress into overall insert progress for the local-file continuation, run on
 * the main thread. The item percent is scaled into its share of the total items, then into the
 * current half selected by count.element, and each result is capped at 100.
 */
package app.bravevel

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InsertLocalFileRangeFunction(
    private val count: Ref.IntRef,
    private val scope: CoroutineScope,
    private val viewModel: TabEditorViewModel,
    private val fileName: String
) {
    operator fun invoke(itemPercent: Int, unused: Int, index: Int, total: Int) {
        itemPercent.let {
            var progress = if (total == 0) 0 else {
                // Item 2 of 2 passes width 0.5 and offset 0.5. A total of 0 yields 0.
                val scaled = ScaleCalculator.scale(it.toDouble(), 100.0, 1.0 / total, (index - 1) * (1.0 / total), 100.0).toInt()
                if (scaled > 100) 100 else scaled
            }
            // A count.element of 2 gives offset 0.5, the second half.
            val scaled = ScaleCalculator.scale(progress.toDouble(), 100.0, 1.0 / 2.0, (count.element - 1) * (1.0 / 2.0), 100.0).toInt()
            val insertProgress = if (scaled > 100) 100 else scaled
            scope.launch(Dispatchers.Main) {
                InsertFromLocalFileContinuation(viewModel, insertProgress, fileName).invoke()
            }
        }
    }
}
