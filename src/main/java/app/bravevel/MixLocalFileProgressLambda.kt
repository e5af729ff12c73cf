/*
 * Posts the current mix stage's progress to the main thread. The percent comes from count.element
 * alone, since the scaled input is fixed at 100, so progress and sampleRate do not change it.
 */
package app.bravevel

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MixLocalFileProgressLambda(
    private val count: Ref.IntRef,
    private val scope: CoroutineScope,
    private val viewModel: TabEditorViewModel,
    private val filePath: String
) {
    operator fun invoke(progress: Double, sampleRate: Int) {
        // Stage 2 gives offset 1/3 and band width 1/3.
        val extracted = (count.element - 1) * (1.0 / 3.0)
        val percent = ScaleCalculator.scale(100.0, 100.0, 1.0 / 3.0, extracted, 100.0).toInt().let {
            if (it > 100) 100 else it
        }
        scope.launch(Dispatchers.Main) {
            mixFromLocalFileJob1Continuation(viewModel, percent, filePath)
        }
    }
}
