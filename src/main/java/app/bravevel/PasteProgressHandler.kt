/*
 * Progress callback for the paste command step, which turns the library's progress arguments into
 * a value from 0 to 100 and posts it via PasteAsyncTask on the main thread. Two scaling passes run
 * in turn, each clamped at 100. The first scales commandIndex with an offset of
 * (cumulativeCommandCount - 1)/totalSamples and a factor of 1/totalSamples, and the second scales
 * that result with an offset taken from the shared step counter and a factor of 1/2.
 */
package app.bravevel

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PasteProgressHandler(private val progress : Ref.IntRef, private val activity: CoroutineScope, private val viewModel: TabEditorViewModel, private val filePath : String) : (Int, Int, Int, Int) -> Unit{

    override fun invoke(commandIndex: Int, cumulativeCommandIndex: Int, cumulativeCommandCount: Int,
                        totalSamples: Int) {

        var newProgress : Int = 0

        // A totalSamples of zero skips the first pass, so nothing divides by zero.
        if(totalSamples == 0){
            newProgress = 0
        }
        else {
            val MAX_PROGRESS = 100.0

            val currentProgress = MAX_PROGRESS

            val toProgress = MAX_PROGRESS


            val fromProgress = (1.0/ totalSamples) * (cumulativeCommandCount - 1)

            val multiplier = (1.0 / totalSamples)

            val scaledProgress = ScaleCalculator.scale(commandIndex.toDouble(), currentProgress, multiplier, fromProgress, toProgress)

            newProgress = scaledProgress.toInt()

            if (newProgress > 100) {
                newProgress = 100
            }



        }


        // Second stage: map into this step's half of the overall progress
        val MAX_PROGRESS = 100.0

        val currentProgress = MAX_PROGRESS

        val toProgress = MAX_PROGRESS

        // Step counter 1 gives an offset of 0.0 and 2 gives 0.5.
        val fromProgress = (1.0 / 2) * (progress.element - 1)

        val multiplier = (1.0 / 2)

        val scaledProgress = ScaleCalculator.scale(newProgress.toDouble(), currentProgress, multiplier, fromProgress, toProgress)

        newProgress = scaledProgress.toInt()

        if (newProgress > 100) {
            newProgress = 100
        }

        // Copied into a val so the launched coroutine captures a fixed value.
        val newProgressWidth= newProgress

        activity.launch(Dispatchers.Main) {

            PasteAsyncTask(viewModel, newProgressWidth, filePath).run()

        }

    }
}
