/*
 * Pastes the clipboard audio over the editor's current selection through the native library and
 * reports each outcome on the main thread. Selection times become sample indexes, the paste
 * command runs, draw data is fetched again, and the new zoom factor and clipboard length go to
 * PasteSuccessCoroutine. PasteResetCoroutine is launched last on every path that returns normally.
 */
package app.bravevel

import com.garnerex.library.android.gtaudioeditorlibrary.JGTBraveVelLib
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun PasteCoroutine(activity: CoroutineScope, viewModel: TabEditorViewModel, filePath : String){

    var startTime : Double = viewModel.selectionStart.value ?: 0.0
    var endTime = viewModel.selectionEnd.value ?: 0.0

    val duration : Double = viewModel.zoomFactor.value ?: 0.0

    var startSample : Long = 0
    var endSample : Long = 0

    val instance = JGTBraveVelLib.getInstance()

    val samplesPerChannel = instance.GetEditorSamplesPerChannel()

    // A zero zoomFactor leaves both indexes at 0. For example, a selection from 2.0 to 4.0 with
    // zoomFactor 10.0 and 44100 samples gives 8820 and 17640.
    if(duration != 0.0){

        startSample = ((startTime / duration) * samplesPerChannel).toLong()
        endSample = ((endTime / duration) * samplesPerChannel).toLong()

    }

    val clipboardFileName : String = viewModel.getClipboardFileName()

    val outputFileName : String = viewModel.createTempPcmPath()

    val progressObject = Ref.IntRef()
    // Shared with the progress handlers, where 1 marks the paste step and 2 the draw step, and
    // this picks the half of the bar each one uses.
    progressObject.element = 1

    val completionHandler = PasteProgressHandler(progressObject, activity, viewModel, filePath)

    var errorCode = instance.RunCommand0(clipboardFileName, outputFileName, 102, startSample, endSample)

    if(errorCode != 0){

        activity.launch(Dispatchers.Main){

            PasteFailedCoroutine(viewModel, errorCode)

        }
    }

    if(errorCode == 0) {

        progressObject.element = 2

        val drawProgressHanlder = PasteDrawProgressHandler(progressObject, activity, viewModel, filePath)

        errorCode = instance.GetDrawData(viewModel.drawLeft, viewModel.drawLeftLength, viewModel.drawRight, viewModel.drawRightLength)
    }

    if(errorCode != 0){

        activity.launch(Dispatchers.Main){

            PasteDrawFailedCoroutine(viewModel, errorCode)

        }
    }

    if(errorCode == 0) {

        val newSamplesPerChannel = instance.GetEditorSamplesPerChannel()
        val sampleRate = instance.GetEditorInnerSampleRate()

        // Samples per channel divided by sample rate, so 441000 / 44100 gives 10.0.
        var zoomFactor = newSamplesPerChannel.toDouble() / sampleRate

        val clipboardDuration = instance.GetClipboardAudioDuration(clipboardFileName)

        activity?.launch(Dispatchers.Main){

            PasteSuccessCoroutine(viewModel, zoomFactor, clipboardDuration)

        }

    }

    activity.launch(Dispatchers.Main){

        PasteResetCoroutine(viewModel)

    }

}
