/*
 * Turns one item's percent into overall import progress in two clamped steps and shows it on the
 * main thread. First the item goes into its slot among the total items, then into the current
 * stage's third.
 */
package app.bravevel

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImportMediaProgressFunction(
    private val count: Ref.IntRef,
    private val scope: CoroutineScope,
    private val viewModel: TabEditorViewModel,
    private val path: String
) {
    operator fun invoke(itemPercent: Int, unused: Int, index: Int, total: Int) {
        val progress = if (total == 0) 0 else {
            // For item 2 of 4 this passes width 0.25 and offset 0.25. A zero total skips scaling
            // and gives 0.
            val scaled = ScaleCalculator.scale(itemPercent.toDouble(), 100.0, 1.0 / total, (index - 1) * (1.0 / total), 100.0).toInt()
            if (scaled > 100) 100 else scaled
        }
        // The shared count.element picks the stage and is read on each call: 1 gives offset 0, 2
        // gives 1/3.
        val scaled = ScaleCalculator.scale(progress.toDouble(), 100.0, 1.0 / 3.0, (count.element - 1) * (1.0 / 3.0), 100.0).toInt()
        val finalProgress = if (scaled > 100) 100 else scaled
        scope.launch(Dispatchers.Main) {
            ImportMediaContentJob(viewModel, finalProgress, path).run()
        }
    }
}
