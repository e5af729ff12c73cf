/*
 * Runs a redo on the JGTBraveVelLib singleton and then refreshes the tab editor from it, all
 * inside the coroutine that invokes it. Each stage runs only while mReturnInt is 0: first Redo,
 * then GetDrawData filling the view model's left and right draw buffers, then reading durations.
 * Every view model change is launched on Dispatchers.Main, and the progress display is always
 * switched off at the end, whether or not a stage failed.
 */
package app.bravevel

import com.garnerex.library.android.gtaudioeditorlibrary.JGTBraveVelLib
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RedoAsyncSuspendLambda(val mTabEditorViewModel: TabEditorViewModel, private val mProcessingTitle: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val mEditor: JGTBraveVelLib = JGTBraveVelLib.getInstance()
        var mReturnInt: Int = 0

        val mProgressInt = Ref.IntRef()
        mProgressInt.element = 1
        val mProgressMaxInt: Int = 1

        // A non-zero code is both reported and kept in mReturnInt, which makes the later stages
        // skip.
        mReturnInt = mEditor.Redo()
        if (mReturnInt != 0) {
            scope.launch(Dispatchers.Main) {
                mTabEditorViewModel.showOperationFailed(mReturnInt)
            }
        }
        if (mReturnInt == 0) {
            // Daten in View aktualisieren
            mProgressInt.element = 1
            RedoAsyncProgressMapper(mProgressInt, mProgressMaxInt, scope, mTabEditorViewModel, mProcessingTitle)
            mReturnInt = mEditor.GetDrawData(
                mTabEditorViewModel.drawLeft, mTabEditorViewModel.drawLeftLength,
                mTabEditorViewModel.drawRight, mTabEditorViewModel.drawRightLength
            )

            if (mReturnInt != 0) {
                scope.launch(Dispatchers.Main) {
                    mTabEditorViewModel.showOperationFailed(mReturnInt)
                }
            }
        }

        if (mReturnInt == 0) {
            // Samples per channel divided by the inner sample rate gives the length in seconds,
            // for example 441000 / 44100 = 10.0.
            val mTotalSeconds: Double = mEditor.GetEditorSamplesPerChannel().toDouble() / mEditor.GetEditorInnerSampleRate()
            val mViewSeconds: Double = mTabEditorViewModel.getHalfEditorDuration()
            val mViewOffsetSeconds: Double = mTabEditorViewModel.getEditorDuration()
            val mEditStartSeconds: Double = 0.0
            // The values are read before this launch, on the invoking coroutine, and only the
            // assignments run on main.
            scope.launch(Dispatchers.Main) {
                mTabEditorViewModel.zoomFactor.value = mTotalSeconds        // TotalSeconds
                mTabEditorViewModel.selectionStart.value = mViewSeconds          // ViewSeconds
                mTabEditorViewModel.selectionEnd.value = mViewOffsetSeconds // ViewOffsetSeconds
                mTabEditorViewModel.isEditing.value = true
                mTabEditorViewModel.cursorTime.value = mEditStartSeconds   // EditStartSeconds
                mTabEditorViewModel.isSelecting.value = true
                mTabEditorViewModel.isLoading.value = true
            }
        }

        // This is launched last, so on the main queue it follows any failure report or state
        // update above.
        scope.launch(Dispatchers.Main) {
            mTabEditorViewModel.setProgress(false, 0, "")
        }
    }
}
