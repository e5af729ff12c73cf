/*
 * Holds the state of an audio editor screen and runs its edit commands through the JGTBraveVelLib
 * singleton. LiveData fields carry the selection, cursor, zoom, playback, progress and message
 * state, and mapped LiveData turns some of them into display text. Each command starts a
 * GlobalScope coroutine on Dispatchers.IO and runs in numbered stages. A stage runs only while
 * `result` is 0, and a non-zero code is handed to a Main-dispatcher coroutine. After an edit,
 * GetDrawData refills the drawLeft/drawRight buffers, and a final Main coroutine always runs to
 * reset the UI. Because LiveData values may only be set on the main thread, setProgress,
 * showMessage and the playback methods must be called from it.
 */
package app.bravevel

import android.app.Application
import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.garnerex.app.android.jfyaudioeditor.R
import com.garnerex.library.android.gtaudioeditorlibrary.JGTBraveVelLib
import java.io.FileOutputStream
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.media.TimeFormatUtils
import kotlin.jvm.internal.Ref

/**
 * Extends AndroidViewModel so cache paths and resource strings can come from the Application
 * without holding an Activity.
 */
class TabEditorViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Waveform buffers for the left and right channels. They are handed to GetDrawData, together
     * with the length fields below, after every edit that succeeds.
     */
    var drawLeft = DoubleArray(2048)
    var drawRight = DoubleArray(2048)
    /**
     * These lengths are passed alongside the arrays to GetDrawData, so resizing an array means
     * updating its matching length as well.
     */
    var drawLeftLength: Int = 2048
    var drawRightLength: Int = 2048
    /**
     * Set to true only after Play returns 0, and set to false only after StopPlay returns 0, so it
     * follows the native player's accepted state.
     */
    val isPlaying: MutableLiveData<Boolean> = MutableLiveData(false)

    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField
    val progressVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField
    val progress: MutableLiveData<Int> = MutableLiveData(0)
    @JvmField
    val progressText = LiveDataUtils.createLiveData("")
    val isEditorLocked: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * Works as a flag paired with `message`. showMessage writes the text first and then raises
     * this flag, so an observer reacting to it reads the new text, and stopMessageShown lowers it
     * again.
     */
    val messageShown: MutableLiveData<Boolean> = MutableLiveData(false)
    var message: String = ""

    val isEditing: MutableLiveData<Boolean> = MutableLiveData(false)
    val isSelecting: MutableLiveData<Boolean> = MutableLiveData(false)
    val canPlay: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * The selection bounds and cursor use the same unit as zoomFactor. Every command converts them
     * to sample positions as value / zoomFactor * samples-per-channel.
     */
    val selectionStart: MutableLiveData<Double> = MutableLiveData(0.0)
    val selectionEnd: MutableLiveData<Double> = MutableLiveData(0.0)
    val cursorTime: MutableLiveData<Double> = MutableLiveData(0.0)
    /**
     * Acts as the divisor when converting to samples. While it is 0.0, every computed start, end
     * and cursor sample stays 0.
     */
    val zoomFactor: MutableLiveData<Double> = MutableLiveData(0.0)

    /**
     * Each text field follows its source LiveData through Transformations.map, so it only updates
     * while it is being observed.
     */
    @JvmField
    val startTimeText: LiveData<String> = Transformations.map(selectionStart, TimeFormatter2.getInstance())
    @JvmField
    val endTimeText: LiveData<String> = Transformations.map(selectionEnd, TimecodeFormatter.getInstance())
    @JvmField
    val cursorTimeText: LiveData<String> = Transformations.map(cursorTime, TimecodeFormatterAlt.getInstance())
    @JvmField
    val zoomText: LiveData<String> = Transformations.map(zoomFactor, ValueConverter.formatter)

    init {
        Transformations.map(zoomFactor, SampleRateConverter.instance)
    }

    /**
     * Displays the same integer that setProgress writes into `progress`.
     */
    @JvmField
    val progressPercentText: LiveData<String> = Transformations.map(progress, IntFormatter.PERCENT_FORMATTER)
    /**
     * ClearProject receives this path at the start of an import.
     */
    fun getClipboardFileName(): String {
        return TimeFormatUtils.cachePcmPath(getApplication())
    }

    /**
     * Divides samples per channel by the inner sample rate and halves the result. For example,
     * 88200 samples at 44100 gives 2.0, which is returned as 1.0.
     */
    fun getHalfEditorDuration(): Double {
        val lib = JGTBraveVelLib.getInstance()

        val result = (lib.GetEditorSamplesPerChannel().toDouble() / lib.GetEditorInnerSampleRate()) / 2
        return result
    }

    /**
     * Runs the same arithmetic as getHalfEditorDuration, dividing by the rate and then by 2.
     * importMedia passes both results along as separate values.
     */
    fun getEditorDuration(): Double {
        val lib = JGTBraveVelLib.getInstance()
        val result = lib.GetEditorSamplesPerChannel().toDouble() / lib.GetEditorInnerSampleRate() / 2
        return result
    }

    /**
     * Each call builds a new random UUID name under cacheDir, so the two or three paths one
     * command requests never clash.
     */
    fun createTempPcmPath(): String {
        val result = String.format("%s/%s.pcm", getApplication<Application>().cacheDir.absolutePath, UUID.randomUUID().toString())
        return result
    }

    fun getResourceString(resId: Int): String {
        val result = getApplication<Application>().getString(resId)
        return result
    }

    /**
     * Copies the picked content into the cache directory, imports it as audio, reads the waveform,
     * and then posts the durations to the UI. There are three stages, and each one runs only if
     * the one before it returned 0.
     */
    fun importMedia(uri: Uri?, contentResolver: ContentResolver) {
        // A null uri returns before anything starts, as does a null cache path two lines down, so
        // no progress or message is shown in either case.
        val displayName = FileUtils.getDisplayName(uri ?: return, contentResolver)
        val cacheFilePath = FileUtils.getCacheFilePath(getApplication(), displayName)
        if (cacheFilePath == null) {
            return
        }
        // The title string is read on the calling thread before the coroutine starts, and the
        // stage callbacks receive it.
        val progressTitle = getResourceString(R.string.progress_title_loading)
        GlobalScope.launch(Dispatchers.IO) {
            var lib = JGTBraveVelLib.getInstance();
            // The project is cleared before the copy begins, so even a failed copy leaves an empty
            // project.
            lib.ClearProject(getClipboardFileName())

            // The default is -1, so if openInputStream returns null the copy block is left early
            // and -1 is reported as the failure code.
            var result = -1
            // A mutable step counter shared by reference with the progress callbacks, which lets
            // each stage advance the step number they see.
            val step = Ref.IntRef()
            step.element = 1
            var setProgressAction = ImportMediaProgressLambda(step, this, this@TabEditorViewModel, progressTitle)
            // Copy the picked content into the cache file, reporting progress
            if (uri != null) {
                run {
                    val cr = contentResolver;
                    val input = cr.openInputStream(uri) ?: return@run;
                    // The size is taken from available(). When it is 0, the copy still runs but no
                    // progress is reported.
                    val fileSize = input.available().toLong();
                    val output = FileOutputStream(cacheFilePath)
                    val buffer: ByteArray = ByteArray(1 * 1024);
                    var bytesRead = 0;
                    var totalBytesRead = 0;
                    // read returns -1 at end of stream, which ends the loop. A zero-length read
                    // skips the write and tries again.
                    while (bytesRead != -1) {
                        bytesRead = input.read(buffer)
                        if (bytesRead <= 0) {
                            continue
                        }
                        output.write(buffer, 0, bytesRead)
                        totalBytesRead += bytesRead;
                        if (fileSize != 0L) {
                            // The copied fraction is reported as stage 1 progress. For example,
                            // 512 bytes copied of a 2048 size gives 0.25.
                            val rvalue = totalBytesRead * 1.0 / fileSize;
                            setProgressAction.invoke(rvalue, 0)
                        }
                    }
                    output.close();
                    input.close();

                    // Only a copy that finishes the loop marks the stage as successful.
                    result = 0
                }
            }

            if (result != 0) {
                launch(Dispatchers.Main, block = ImportMediaSetProgressCoroutine(this@TabEditorViewModel, result))
            }
            // Stage 2 decodes the cached file through ImportAudioFile, using a new temp PCM path.
            if (result == 0) {
                step.element = 2
                val stepProgressAction = ImportMediaProgressFunction(step, this, this@TabEditorViewModel, progressTitle)
                val temp_dina_path = createTempPcmPath();
                result = lib.ImportAudioFile(cacheFilePath, temp_dina_path)
            }
            if (result != 0) {
                launch(Dispatchers.Main, block = ImportMediaUpdateCoroutine(this@TabEditorViewModel, result))
            }

            // Stage 3 fills the waveform buffers. A non-zero code here goes to its own failure
            // coroutine.
            if (result == 0) {
                step.element = 3
                val stepProgressAction = ImportMediaRangeFunction(step, this, this@TabEditorViewModel, progressTitle)
                result = lib.GetDrawData(drawLeft, drawLeftLength, drawRight, drawRightLength);
            }
            if (result != 0) {
                launch(Dispatchers.Main, block = ImportMediaUpdateCoroutine2(this@TabEditorViewModel, result))
            }
            if (result == 0) {
                // The full length in seconds, without halving: samples divided by the inner sample
                // rate.
                val supplier1 = fun(): Double {
                    val supplier3 = JGTBraveVelLib.getInstance()
                    val duration = (supplier3.GetEditorSamplesPerChannel().toDouble() / supplier3.GetEditorInnerSampleRate())
                    return duration
                }
                val v1 = supplier1()

                val v2 = getHalfEditorDuration()
                val v3 = getEditorDuration()
                val v4 = 0.0
                // Passes the full duration, the two halved durations and 0.0 to the Main coroutine
                // in that order.
                launch(Dispatchers.Main, block = ImportMediaLevelsCoroutine(this@TabEditorViewModel, v1, v2, v3, v4))
            }
            // Runs whether or not any stage failed, so the progress and loading state always gets
            // its reset coroutine.
            launch(Dispatchers.Main, block = ImportMediaResetCoroutine(this@TabEditorViewModel))
        }

    }

    /**
     * Runs command 103 with the selection's sample range and the file path, refreshes the
     * waveform, and then reports the new duration. No copy stage is needed because the file is
     * read from its path directly.
     */
    fun insertFromLocalFile(filePath: String) {
        val progressTitle = getResourceString(R.string.progress_title_processing)
        GlobalScope.launch(Dispatchers.IO) {
            val supplier1 = selectionStart
            val value1 = supplier1.value ?: 0.0
            val supplier2 = selectionEnd
            val value2 = supplier2.value ?: 0.0
            val supplier3 = zoomFactor
            val value3 = supplier3.value ?: 0.0
            var startSample = 0L
            var endSample = 0L

            val lib = JGTBraveVelLib.getInstance()

            val supplier5 = lib.GetEditorSamplesPerChannel().toLong()

            // For example, with selection 1.5 to 3.0, zoomFactor 6.0 and 264600 samples, the range
            // becomes 66150 to 132300.
            if (value3 != 0.0) {
                startSample = (value1 / value3 * supplier5).toLong()
                endSample = (value2 / value3 * supplier5).toLong()
            }

            // Starts at 0, so the command stage always runs.
            var result = 0
            val step = Ref.IntRef()
            step.element = 1

            if (result == 0) {
                var setProgressAction = InsertLocalFileProgressFunction(step, this, this@TabEditorViewModel, progressTitle)
                val temp_dina_path1 = createTempPcmPath();
                val temp_dina_path2 = createTempPcmPath();
                result = lib.RunCommand1S(temp_dina_path1, temp_dina_path2, 103, startSample, endSample, filePath)
            }
            if (result != 0) {
                launch(Dispatchers.Main, block = InsertLocalFileUpdateCoroutine(this@TabEditorViewModel, result))
            }
            if (result == 0) {
                step.element = 2
                var setProgressAction = InsertLocalFileRangeFunction(step, this, this@TabEditorViewModel, progressTitle)
                result = lib.GetDrawData(drawLeft, drawLeftLength, drawRight, drawRightLength)
            }
            if (result != 0) {
                launch(Dispatchers.Main, block = InsertLocalFileSetProgressCoroutine(this@TabEditorViewModel, result))
            }
            if (result == 0) {
                val samplesPerChannel = lib.GetEditorSamplesPerChannel();
                val innerSampleRate = lib.GetEditorInnerSampleRate()
                val duration = samplesPerChannel.toDouble() / innerSampleRate
                // The reported project span is the selection start plus the inserted file's
                // length, for example 1.5 + 4.0 = 5.5.
                val audioFileDuration = lib.GetAudioFileDuration(filePath)
                val startRange = selectionStart
                val liveStartRange = startRange.value ?: 0.0
                val projectDuration = liveStartRange + audioFileDuration
                launch(Dispatchers.Main, block = InsertLocalFileLevelsCoroutine(this@TabEditorViewModel, duration, liveStartRange, projectDuration, liveStartRange))
            }
            // Runs after success and after failure alike.
            launch(Dispatchers.Main, block = InsertLocalFileResetCoroutine(this@TabEditorViewModel))
        }
    }

    /**
     * Copies the picked content to the cache directory and then mixes it into the project with
     * command 104, using mixMode and two integer parameters. The copy, mix and waveform stages are
     * chained by `result` in the same way as importMedia.
     */
    fun mixFromLocalFile(uri: Uri?, contentResolver: ContentResolver, mixMode: Int, mixParam1: Int, mixParam2: Int) {
        val displayName = FileUtils.getDisplayName(uri ?: return, contentResolver)
        val cacheFilePath = FileUtils.getCacheFilePath(getApplication(), displayName)
        if (cacheFilePath == null) {
            return
        }
        val progressTitle = getResourceString(R.string.progress_title_processing)
        GlobalScope.launch(Dispatchers.IO) {
            val supplier1 = selectionStart
            val value1 = supplier1.value ?: 0.0
            val supplier2 = selectionEnd
            val value2 = supplier2.value ?: 0.0
            val supplier3 = zoomFactor
            val value3 = supplier3.value ?: 0.0

            val lib = JGTBraveVelLib.getInstance()

            val supplier5 = lib.GetEditorSamplesPerChannel().toLong()
            var startSample = 0L
            var endSample = 0L
            // In this method the names are swapped: startSample is computed from selectionEnd and
            // endSample from selectionStart. The call to RunCommand4SIII passes them back in
            // start-then-end order.
            if (value3 != 0.0) {
                startSample = ((value2 / value3) * supplier5).toLong()
                endSample = ((value1 / value3) * supplier5).toLong()
            }
            // The default is -1, so a null input stream reports -1, just as it does in
            // importMedia.
            var result = -1
            val step = Ref.IntRef()
            step.element = 1
            var setProgressAction = MixLocalFileProgressLambda(step, this, this@TabEditorViewModel, progressTitle)
            // Copy the picked content into the cache file, reporting progress
            if (uri != null) {
                run {
                    val cr = contentResolver;
                    val input = cr.openInputStream(uri) ?: return@run;
                    val fileSize = input.available().toLong();
                    val output = FileOutputStream(cacheFilePath)
                    val buffer: ByteArray = ByteArray(1 * 1024);
                    var bytesRead = 0;
                    var totalBytesRead = 0;
                    while (bytesRead != -1) {
                        bytesRead = input.read(buffer)
                        if (bytesRead <= 0) {
                            continue
                        }
                        output.write(buffer, 0, bytesRead)
                        totalBytesRead += bytesRead;
                        if (fileSize != 0L) {
                            val rvalue = totalBytesRead * 1.0 / fileSize;
                            setProgressAction.invoke(rvalue, 0)
                        }
                    }
                    output.close();
                    input.close();
                    result = 0
                }
            }

            // A failed copy is reported here, and because result stays non-zero, the mix and draw
            // stages are skipped.
            if (result != 0) {
                launch(Dispatchers.Main, block = MixFromLocalFileCoroutine2(this@TabEditorViewModel, result))
            }
            if (result == 0) {
                step.element = 2
                val stepProgressAction = MixFromLocalFileStepJob(step, this, this@TabEditorViewModel, progressTitle)
                val temp_dina_path1 = createTempPcmPath();
                val temp_dina_path2 = createTempPcmPath();
                val temp_dina_path3 = createTempPcmPath();
                // endSample holds the selection start, startSample the selection end
                result = lib.RunCommand4SIII(temp_dina_path1, temp_dina_path2, temp_dina_path3, 104, endSample, startSample, cacheFilePath, mixMode, mixParam1, mixParam2)
            }
            if (result != 0) {
                launch(Dispatchers.Main, block = MixFromLocalFileCoroutine5(this@TabEditorViewModel, result))
            }
            if (result == 0) {
                step.element = 3
                val stepProgressAction = MixFromLocalFileStepJob2(step, this, this@TabEditorViewModel, progressTitle)
                result = lib.GetDrawData(drawLeft, drawLeftLength, drawRight, drawRightLength)
            }
            if (result != 0) {
                launch(Dispatchers.Main, block = MixFromLocalFileCoroutine8(this@TabEditorViewModel, result))
            }
            if (result == 0) {
                run {
                    val supplier3 = lib.GetEditorSamplesPerChannel()
                    val result53 = supplier3.toDouble() / lib.GetEditorInnerSampleRate()

                    val cacheRef = cacheFilePath
                    // Mode 1 uses the selection length, mode 2 the mixed file's length, and any
                    // other mode 0.0. For example, with mode 1 and a selection of 2.0 to 5.0,
                    // fileDuration is 3.0 and projectDuration is 5.0.
                    var fileDuration = when (mixMode) {
                        1 -> value2 - value1;
                        2 -> lib.GetAudioFileDuration(cacheRef);
                        else -> 0.0;
                    }
                    val supplier9 = selectionStart
                    val value3 = supplier9.value ?: 0.0
                    val projectDuration = value3 + fileDuration
                    launch(Dispatchers.Main, block = MixFromLocalFileCoroutine9(this@TabEditorViewModel, result53, value3, projectDuration, value3))
                }
            }
            // The reset coroutine is posted whatever the outcome.
            launch(Dispatchers.Main, block = MixLocalFileResetCoroutine(this@TabEditorViewModel))
        }

    }

    /**
     * Applies a numeric-parameter effect, identified by effectCode, to the selected sample range
     * and then refreshes the waveform. On success it reports the new duration with the selection
     * bounds left unchanged.
     */
    fun runCommonEffect1D(effectCode: Int, param: Double) {
        val progressTitle = getResourceString(R.string.progress_title_processing)
        GlobalScope.launch(Dispatchers.IO) {
            val supplier1 = selectionStart
            val value1 = supplier1.value ?: 0.0
            val supplier2 = selectionEnd
            val value2 = supplier2.value ?: 0.0
            val supplier3 = zoomFactor
            val value3 = supplier3.value ?: 0.0

            val lib = JGTBraveVelLib.getInstance()

            val supplier5 = lib.GetEditorSamplesPerChannel().toLong()
            var startSample = 0L
            var endSample = 0L
            if (value3 != 0.0) {
                startSample = ((value1 / value3) * supplier5).toLong()
                endSample = ((value2 / value3) * supplier5).toLong()
            }
            var result = 0
            val step = Ref.IntRef()
            step.element = 1
            val setProgressAction = RunCommonEffect1DStepJob(step, this, this@TabEditorViewModel, progressTitle)
            val temp_dina_path1 = createTempPcmPath();
            val temp_dina_path2 = createTempPcmPath();
            // The temp paths are new for each call, and the effect code is passed through
            // unchanged, so it is the caller's job to choose a code that RunCommand1D accepts.
            result = lib.RunCommand1D(temp_dina_path1, temp_dina_path2, effectCode, startSample, endSample, param)
            if (result != 0) {
                launch(Dispatchers.Main, block = RunCommonEffect1DCoroutine3(this@TabEditorViewModel, result))
            }
            if (result == 0) {
                step.element = 2
                val drawProgressAction = RunCommonEffect1DStepJob2(step, this, this@TabEditorViewModel, progressTitle)
                result = lib.GetDrawData(drawLeft, drawLeftLength, drawRight, drawRightLength)
            }
            if (result != 0) {
                launch(Dispatchers.Main, block = RunCommonEffect1DCoroutine6(this@TabEditorViewModel, result))
            }
            // The selection values are read again after the edit rather than reused from before
            // it.
            if (result == 0) {
                run {
                    val v1 = lib.GetEditorSamplesPerChannel().toDouble() / lib.GetEditorInnerSampleRate()

                    val s1 = selectionStart
                    val value4 = s1.value ?: 0.0
                    val s2 = selectionEnd
                    val value5 = s2.value ?: 0.0
                    launch(Dispatchers.Main, block = RunCommonEffect1DCoroutine7(this@TabEditorViewModel, v1, value4, value5, value4))
                }
            }
            // Always posted last, including after a failure.
            launch(Dispatchers.Main, block = RunCommonEffect1DCoroutine8(this@TabEditorViewModel))
        }

    }

    /**
     * Works like runCommonEffect1D, except the parameter is a string passed to RunCommand1S.
     */
    fun runCommonEffect1S(effectCode: Int, param: String) {
        val progressTitle = getResourceString(R.string.progress_title_processing)
        GlobalScope.launch(Dispatchers.IO) {
            val supplier1 = selectionStart
            val value1 = supplier1.value ?: 0.0
            val supplier2 = selectionEnd
            val value2 = supplier2.value ?: 0.0
            val supplier3 = zoomFactor
            val value3 = supplier3.value ?: 0.0

            val lib = JGTBraveVelLib.getInstance()

            val supplier5 = lib.GetEditorSamplesPerChannel().toLong()
            var startSample = 0L
            var endSample = 0L
            if (value3 != 0.0) {
                startSample = ((value1 / value3) * supplier5).toLong()
                endSample = ((value2 / value3) * supplier5).toLong()
            }
            var result = 0
            val step = Ref.IntRef()
            step.element = 1
            val setProgressAction = RunCommonEffect1SStepJob(step, this, this@TabEditorViewModel, progressTitle)
            val temp_dina_path1 = createTempPcmPath();
            val temp_dina_path2 = createTempPcmPath();
            // A failure in this stage and a failure in the draw stage are both posted through
            // RunCommonEffect1SCoroutine3.
            result = lib.RunCommand1S(temp_dina_path1, temp_dina_path2, effectCode, startSample, endSample, param)
            if (result != 0) {
                launch(Dispatchers.Main, block = RunCommonEffect1SCoroutine3(this@TabEditorViewModel, result))
            }
            if (result == 0) {
                step.element = 2
                val drawProgressAction = RunCommonEffect1SStepJob2(step, this, this@TabEditorViewModel, progressTitle)
                result = lib.GetDrawData(drawLeft, drawLeftLength, drawRight, drawRightLength)
            }
            if (result != 0) {
                launch(Dispatchers.Main, block = RunCommonEffect1SCoroutine3(this@TabEditorViewModel, result))
            }
            if (result == 0) {
                run {
                    val v1 = lib.GetEditorSamplesPerChannel().toDouble() / lib.GetEditorInnerSampleRate()
                    val s1 = selectionStart
                    val value4 = s1.value ?: 0.0
                    val s2 = selectionEnd
                    val value5 = s2.value ?: 0.0
                    // Success and the final reset use the same Main coroutines as
                    // runCommonEffect1D.
                    launch(Dispatchers.Main, block = RunCommonEffect1DCoroutine7(this@TabEditorViewModel, v1, value4, value5, value4))
                }
            }
            launch(Dispatchers.Main, block = RunCommonEffect1DCoroutine8(this@TabEditorViewModel))
        }

    }

    /**
     * Uses LiveData setValue, so it must run on the main thread. The IO coroutines reach it only
     * through their Dispatchers.Main launches.
     */
    fun setProgress(visible: Boolean, progress: Int, statusText: String) {
        progressVisible.value = visible;
        this.progress.value = progress;
        progressText.value = statusText;
    }

    /**
     * Places the code into the localized format string, so a code of -3 becomes that message with
     * -3 filled in.
     */
    fun showOperationFailed(code: Int) {
        val messageFormat = getResourceString(R.string.msg_format_operation_failed)
        val msg = String.format(messageFormat, code);
        showMessage(msg);
    }

    /**
     * Must be called on the main thread, because it sets messageShown.value directly.
     */
    fun showMessage(strMessage: String) {
        message = strMessage;
        messageShown.value = true;
    }

    /**
     * Passes true to StopPlay. On a non-zero code, isPlaying stays true and the failure message is
     * shown instead.
     */
    fun stopPlayback(): Int {
        val lib = JGTBraveVelLib.getInstance();
        val result = lib.StopPlay(true);
        if (result == 0) {
            isPlaying.value = false;
        } else {
            showOperationFailed(result);
        }
        return result;
    }

    /**
     * Plays from the cursor: up to the selection end when the cursor lies inside the selection,
     * otherwise to the end of the project. Pressed again while playing, it pauses.
     */
    fun playAudio() {
        if (isPlaying.value == true) {
            stopPlayback()
            return
        }
        val startTime = selectionStart.value ?: 0.0
        val endTime = selectionEnd.value ?: 0.0
        val cursor = cursorTime.value ?: 0.0
        val totalTime = zoomFactor.value ?: 0.0
        val lib = JGTBraveVelLib.getInstance()
        // Positions are converted against the current sample count, so the zoomFactor and sample
        // count must both describe the same project.
        val totalSamples = lib.GetEditorSamplesPerChannel()
        var startSample = 0L
        var endSample = 0L
        var cursorSample = 0L
        if (totalTime != 0.0) {
            startSample = (startTime / totalTime * totalSamples).toLong()
            endSample = (endTime / totalTime * totalSamples).toLong()
            cursorSample = (cursor / totalTime * totalSamples).toLong()
        }
        // For example, with samples 100 to 400, a cursor at 250 plays to 400, while a cursor at 50
        // or at 400 plays to the project end. The end of the range is excluded.
        val playEnd = if (cursorSample >= startSample && cursorSample < endSample) endSample else totalSamples
        val result = lib.Play(cursorSample, playEnd)
        if (result == 0) {
            isPlaying.value = true
        } else {
            showOperationFailed(result)
        }
    }

    /**
     * Marks the pending message as shown, so it is not shown again.
     */
    fun stopMessageShown() {
        messageShown.value = false
    }

    /**
     * Formats an effect's filter string from its arguments and runs it as a string effect.
     */
    fun postFormattedMessage(format: String, effectCode: Int, vararg args: Any) {
        MessageHelper.postFormattedMessage(args, args.size, format, "java.lang.String.format(format, *args)", this, effectCode)
    }

    /**
     * These wrappers hand each command object to a GlobalScope IO coroutine. The caller supplies
     * the progress title, unlike the earlier commands, which look theirs up themselves.
     */
    fun undoAsync(progressTitle: String) {
        GlobalScope.launch(Dispatchers.IO) { UndoAsyncContinuation(this, this@TabEditorViewModel, progressTitle) }
    }

    fun redoAsync(progressTitle: String) {
        GlobalScope.launch(Dispatchers.IO, block = RedoAsyncSuspendLambda(this, progressTitle))
    }

    /**
     * The cut, copy and delete jobs are built with the coroutine scope and the ViewModel, and then
     * run at once on the IO thread.
     */
    fun cutAsync(progressTitle: String) {
        GlobalScope.launch(Dispatchers.IO) { CutAsyncJob(this, this@TabEditorViewModel, progressTitle).run() }
    }

    fun copyAsync(progressTitle: String) {
        GlobalScope.launch(Dispatchers.IO) { CopyAsyncTask(this, this@TabEditorViewModel, progressTitle).run() }
    }

    fun pasteAsync(progressTitle: String) {
        GlobalScope.launch(Dispatchers.IO) { PasteCoroutine(this, this@TabEditorViewModel, progressTitle) }
    }

    fun deleteAsync(progressTitle: String) {
        GlobalScope.launch(Dispatchers.IO) { DeleteAsyncJob(this, this@TabEditorViewModel, progressTitle).run() }
    }

    /**
     * Inserts the given seconds of silence at the selection start.
     */
    fun insertSilenceAsync(seconds: Double, progressTitle: String) {
        // The job receives the coroutine scope through run, so it can post to Main itself.
        GlobalScope.launch(Dispatchers.IO) { InsertSilenceJob(this@TabEditorViewModel, seconds, progressTitle).run(this) }
    }

    /**
     * Mixes a file given by its path (no copy step), with command 104's mode and two weights.
     */
    fun mixFromLocalFileAsync(filePath: String, mixMode: Int, originalWeight: Int, mixingWeight: Int, progressTitle: String) {
        GlobalScope.launch(Dispatchers.IO) { MixFromLocalFileJob(this@TabEditorViewModel, filePath, mixMode, originalWeight, mixingWeight, progressTitle).run(this) }
    }

    fun saveLocalFileAsync(filePath: String, progressTitle: String) {
        // The save coroutine object is invoked directly with the IO scope as its receiver.
        GlobalScope.launch(Dispatchers.IO) { SaveLocalFileCoroutine(filePath, this@TabEditorViewModel, progressTitle).invoke(this) }
    }

    /**
     * Saves the project, then hands 0 to onSaved (which shares the file) on success.
     */
    fun saveAndPublishAsync(filePath: String, onSaved: (Int) -> Unit, progressTitle: String) {
        GlobalScope.launch(Dispatchers.IO) { SaveAndShareJob(filePath, onSaved, this@TabEditorViewModel, progressTitle).run(this) }
    }

    /**
     * start and end are sample positions.
     */
    fun saveSelectionAsync(filePath: String, start: Long, end: Long, progressTitle: String) {
        // The sample positions are passed to the save coroutine unchanged, with no conversion from
        // selection values.
        GlobalScope.launch(Dispatchers.IO) { saveSelectionCoroutine(this, filePath, start, end, this@TabEditorViewModel, progressTitle) }
    }
}
