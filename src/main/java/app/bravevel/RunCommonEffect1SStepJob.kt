/*
 * Folds progress from a multi-step task into one percentage over two phases and posts it to the
 * editor's progress bar on the main dispatcher; the phase is read from a shared reference on every
 * call.
 */
package app.bravevel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class RunCommonEffect1SStepJob(
    private val step: Ref.IntRef,
    private val scope: CoroutineScope,
    private val editor: TabEditorViewModel,
    private val path: String
) {
    operator fun invoke(value: Int, maxValue: Int, step: Int, totalSteps: Int) {
        // Calcola progresso del sotto-step corrente
        val subProgress = if (totalSteps == 0) 0 else {
            val stepShare = 1.0 / totalSteps
            ((value / 100.0 * stepShare + (step - 1) * stepShare) * 100.0).toInt().coerceAtMost(100)
        }
        // Calcola progresso generale: fase corrente su 2, sotto-step
        val phase = this.step.element
        val totalPhases = 2
        val phaseShare = 1.0 / totalPhases
        // With value 50, step 2 of 4 and phase 2, subProgress is 37, then (0.37/2 + 1/2) * 100
        // truncates to 68.
        val overallProgress = ((subProgress / 100.0 * phaseShare + (phase - 1) * phaseShare) * 100.0).toInt()
        // Mostra la barra di progresso generale
        scope.launch(Dispatchers.Main) {
            editor.setProgress(true, overallProgress.coerceAtMost(100), path)
        }
    }
}
