/*
 * Maps a progress report (percent of the current item, item index and item count) to one overall
 * percentage and posts it to the tab editor view model on the main dispatcher. The value is scaled
 * twice with ScaleCalculator: first within the item's share of count, then within the current
 * step's share of mProgressMaxInt. The step is read through a shared IntRef, so the caller can
 * advance it between reports.
 */
package app.bravevel

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RedoAsyncProgressMapper(val mProgressInt: Ref.IntRef, val mProgressMaxInt: Int, val scope: CoroutineScope, val mTabEditorViewModel: TabEditorViewModel, val mProcessingTitle: String) : (Int, Int, Int, Int) -> Unit {
    override fun invoke(percent: Int, total: Int, index: Int, count: Int) {
        var mPerc: Int
        val mProgressPercentage: Int

        // A count of 0 gives 0 instead of scaling by 1.0 / 0.
        if (count == 0) mPerc = 0
        else {
            mPerc = ScaleCalculator.scale(
                1.0 * percent,                  // Abgearbeitet
                100.0,                          // 100% Prozentdarstellung
                1.0 / count,
                (index - 1) * (1.0 / count),
                100.0                           // 100% Prozentdarstellung
            ).toInt()
            mPerc = if (mPerc > 100) 100 else mPerc
        }

        mProgressPercentage = ScaleCalculator.scale(
            1.0 * mPerc,                                // Abgearbeitet
            100.0,                                      // 100% Prozentdarstellung
            1.0 / mProgressMaxInt,                      // Kompletter Fortschritt
            (mProgressInt.element - 1) * (1.0 / mProgressMaxInt),
            100.0                                       // 100% Prozentdarstellung
        ).toInt()

        val mProgressPercentageValue: Int = if (mProgressPercentage > 100) 100 else mProgressPercentage
        scope.launch(Dispatchers.Main) {
            mTabEditorViewModel.setProgress(true, mProgressPercentageValue, mProcessingTitle)
        }
    }
}
