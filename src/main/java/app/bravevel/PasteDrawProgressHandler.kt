/*
 * Progress callback for the draw step of a paste, which turns its four arguments into a value from
 * 0 to 100 and posts it via PasteResultReport on the main thread. Two scaling passes run in turn,
 * each clamped at 100. The first scales p1 with an offset of (p3 - 1)/p4 and a factor of 1/p4, and
 * the second scales that result with an offset taken from the shared step counter and a factor of
 * 1/2.
 */
package app.bravevel

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PasteDrawProgressHandler(private val progress : Ref.IntRef, private val activity: CoroutineScope, private val viewModel: TabEditorViewModel, private val filePath: String) : (Int, Int, Int, Int) -> Unit {


    override fun invoke(p1: Int, p2: Int, p3: Int, p4: Int) {

        var newProgress = 0

        // A p4 of 0 skips the first pass, so nothing divides by zero.
        if(p4 == 0) {

            newProgress = 0

        }
        else {

            val MAX_PROGRESS = 100.0

            val currentProgress = MAX_PROGRESS

            val toProgress = MAX_PROGRESS

            val fromProgress = (1.0/p4) * (p3 - 1)

            val multiplier = (1.0 / p4)

            val scaledProgress = ScaleCalculator.scale(p1.toDouble(), currentProgress, multiplier, fromProgress, toProgress)

            newProgress = scaledProgress.toInt()

            if(newProgress > 100){
                newProgress = 100

            }

        }

        // Second stage: map into this step's half of the overall progress
        val MAX_PROGRESS = 100.0

        val currentProgress = MAX_PROGRESS

        val toProgress = MAX_PROGRESS

        // Step 1 gives an offset of 0.0 and step 2 gives 0.5.
        val fromProgress = (1.0/2) * (progress.element - 1)

        val multiplier = (1.0 / 2)

        val scaledProgress = ScaleCalculator.scale(newProgress.toDouble(), currentProgress, multiplier, fromProgress, toProgress)

        newProgress = scaledProgress.toInt()

        if(newProgress > 100){
            newProgress = 100

        }

        val newProgressWidth= newProgress

        activity.launch(Dispatchers.Main) {

            PasteResultReport(viewModel, newProgressWidth, filePath).run()

        }
    }


}
