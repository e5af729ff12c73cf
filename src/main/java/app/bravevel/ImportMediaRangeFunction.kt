/*
 * Does the same two-step mapping as the import progress function but passes the result to the
 * alternate content job. An item's percent goes into its slot among the total items, then into the
 * current third of the import, and each step is capped at 100.
 */
package app.bravevel

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImportMediaRangeFunction(
    private val count: Ref.IntRef,
    private val scope: CoroutineScope,
    private val viewModel: TabEditorViewModel,
    private val path: String
) {
    operator fun invoke(itemPercent: Int, unused: Int, index: Int, total: Int) {
        itemPercent.let {
            var progress = if (total == 0) 0 else {
                // Item 1 of 3 passes width 1/3 and offset 0. A zero total skips scaling and yields
                // 0.
                val scaled = ScaleCalculator.scale(it.toDouble(), 100.0, 1.0 / total, (index - 1) * (1.0 / total), 100.0).toInt()
                if (scaled > 100) 100 else scaled
            }
            // Stage 3 in count.element passes offset 2/3, the last third.
            val scaled = ScaleCalculator.scale(progress.toDouble(), 100.0, 1.0 / 3.0, (count.element - 1) * (1.0 / 3.0), 100.0).toInt()
            val mixProgress = if (scaled > 100) 100 else scaled
            // The view-model update runs on the main dispatcher, whatever thread invoked this
            // callback.
            scope.launch(Dispatchers.Main) {
                ImportMediaContentJobAlt(viewModel, mixProgress, path).run()
            }
        }
    }
}
