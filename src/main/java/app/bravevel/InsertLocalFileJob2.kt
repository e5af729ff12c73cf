/*
 * Inserts a local audio file into the editor at the current selection, then refreshes the waveform
 * and timeline. run() works in three stages that share the return code rtn: it copies the Uri
 * content into filePath, has the native editor library run command 103 over the selected sample
 * range, then loads new draw data into the view model's buffers. Each stage runs only while rtn is
 * 0. View model state changes only inside coroutines launched on Dispatchers.Main, and the closing
 * block runs whatever rtn is.
 */
package app.bravevel

import android.content.ContentResolver
import android.net.Uri
import com.garnerex.library.android.gtaudioeditorlibrary.JGTBraveVelLib
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 执行插入文件操作的逻辑
 *
 */
internal class InsertLocalFileJob2(
    private val scope: CoroutineScope,
    private val viewModel: TabEditorViewModel,
    private val uri: Uri?,
    private val filePath: String?,
    private val contentResolver: ContentResolver,
    private val title: String
) {

    fun run() {
        var rtn = 0

        val selStartTime = viewModel.selectionStart.value ?: 0.0
        val selEndTime = viewModel.selectionEnd.value ?: 0.0
        val zoomF = viewModel.zoomFactor.value ?: 0.0
        val samplesPerChanel = JGTBraveVelLib.getInstance().GetEditorSamplesPerChannel()
        var startPos = 0L
        var endPos = 0L
        // A zero zoom factor leaves both positions at 0 rather than dividing by zero.
        if(zoomF != 0.0) {
            // A selection time becomes a sample position as time / zoomF * samples per channel.
            // For example, a start of 2.0 with zoomF 10.0 and 441000 samples gives 88200.
            startPos = (selStartTime / zoomF * samplesPerChanel).toLong()
            endPos = (selEndTime / zoomF * samplesPerChanel).toLong()
        }

        // 第一步：把文件从Android的Uri复制到CPP可以访问的本地文件
        var step = 1
        // The lambda captures step as a variable, so it reads whichever stage is current when it
        // is called.
        val updatePro = { pro: Double, max: Int ->
            val allProcess = ScaleCalculator.scale(100, 100.0, 1.0 / 3, (step - 1) * (1.0 / 3), 100.0)
            scope.launch(Dispatchers.Main) {
                InsertLocalFileJob(viewModel, if (allProcess.toInt() <= 100) allProcess.toInt() else 100, title).invoke()
            }
        }
        var ins: InputStream? = null
        // The stream is opened only when both uri and filePath exist. Otherwise ins stays null and
        // stage one fails with -1.
        if(uri != null && filePath != null) {
            ins = contentResolver.openInputStream(uri)
        }
        if(ins != null && filePath != null) {
            // The value from available() is taken as the total length. When it is 0, no progress
            // updates are posted during the copy.
            val totalLen = ins.available()
            var curLen = 0
            val outf = FileOutputStream(filePath)
            var c = 0
            val bs = ByteArray(1024)
            // read returns -1 at the end of the stream, which ends the loop. A zero-length read
            // writes nothing.
            while (c != -1) {
                c = ins.read(bs)
                if(c > 0) {
                    outf.write(bs, 0, c)
                    curLen += c
                    if(totalLen != 0) {
                        updatePro(curLen * 1.0 / totalLen, 0)
                    }
                }
            }
            outf.close()
            ins.close()
        } else {
            // -1 marks a missing Uri, path or stream.
            rtn = -1
        }
        if(rtn != 0) {
            scope.launch(Dispatchers.Main) {
                viewModel.showOperationFailed(rtn)
            }
        }

        // 第二步：运行 103 号编辑命令
        if(rtn == 0) {
            step = 2
            val temp1 = viewModel.createTempPcmPath()
            val temp2 = viewModel.createTempPcmPath()
            val resultJobEdit = { progress1: Int, max1: Int, editStep: Int, editStepCount: Int ->
                var pro = if(editStepCount == 0) 0 else ScaleCalculator.scale(progress1, 100.0, 1.0 / editStepCount, (editStep - 1) * (1.0 / editStepCount), 100.0).toInt()
                if(pro > 100) pro = 100
                val allProcess = ScaleCalculator.scale(pro, 100.0, 1.0 / 3, (step - 1) * (1.0 / 3), 100.0).toInt()
                scope.launch(Dispatchers.Main) {
                    InsertResultCoroutine(viewModel, if (allProcess <= 100) allProcess else 100, title).invoke()
                }
            }
            // The native command reads filePath and works between startPos and endPos, using two
            // fresh temp PCM paths. Its return value becomes rtn, so a nonzero result skips the
            // later stages.
            rtn = JGTBraveVelLib.getInstance().RunCommand1S(temp1, temp2, 103, startPos, endPos, filePath)
        }
        if(rtn != 0) {
            scope.launch(Dispatchers.Main) {
                viewModel.showOperationFailed(rtn)
            }
        }

        // 第三步：更新声纹
        if(rtn == 0) {
            step = 3
            val drawDataProgress = { progress1: Int, max1: Int, editStep: Int, editStepCount: Int ->
                var pro = if(editStepCount == 0) 0 else ScaleCalculator.scale(progress1, 100.0, 1.0 / editStepCount, (editStep - 1) * (1.0 / editStepCount), 100.0).toInt()
                if(pro > 100) pro = 100
                val allProcess = ScaleCalculator.scale(pro, 100.0, 1.0 / 3, (step - 1) * (1.0 / 3), 100.0).toInt()
                scope.launch(Dispatchers.Main) {
                    InsertFromLocalFileContinuation(viewModel, if (allProcess <= 100) allProcess else 100, title).invoke()
                }
            }
            // Fills the view model's left and right draw buffers from the edited audio. A nonzero
            // result skips the timeline update.
            rtn = JGTBraveVelLib.getInstance().GetDrawData(viewModel.drawLeft, viewModel.drawLeftLength, viewModel.drawRight, viewModel.drawRightLength)
        }
        if(rtn != 0) {
            scope.launch(Dispatchers.Main) {
                viewModel.showOperationFailed(rtn)
            }
        }

        // 更新 time line
        if(rtn == 0) {
            // This is samples per channel divided by the inner sample rate. For example, 441000 /
            // 44100 gives 10.0, which becomes the new zoom factor.
            val allWidth = JGTBraveVelLib.getInstance().GetEditorSamplesPerChannel().toDouble() / JGTBraveVelLib.getInstance().GetEditorInnerSampleRate()
            val allDruation = JGTBraveVelLib.getInstance().GetAudioFileDuration(filePath)
            val seStart = viewModel.selectionStart.value ?: 0.0
            // The new selection covers the inserted file's duration, counted from the old
            // selection start. The cursor also moves to that start.
            val seEnd = seStart + allDruation
            scope.launch(Dispatchers.Main) {
                viewModel.zoomFactor.value = allWidth
                viewModel.selectionStart.value = seStart
                viewModel.selectionEnd.value = seEnd
                viewModel.isEditing.value = true

                viewModel.cursorTime.value = seStart

                viewModel.isSelecting.value = true

                // 让主画面状态更新
                viewModel.isLoading.value = true
            }
        }


        // 更新状态 - 解锁画面
        scope.launch(Dispatchers.Main) {
            // This runs on success and failure alike, so the progress display is cleared and the
            // editor is not left locked.
            viewModel.setProgress(false, 0, "")

            // 解锁画面上的操作
            viewModel.isEditorLocked.value = false
        }
    }
}
