/*
 * Keeps recording-screen state and polls the recorder library for level data. startTimer replaces
 * any running timer with one that, every 100 ms, copies averaged display buffers into the two
 * channel arrays while status is 1, then raises dataReady. stopRecording cancels that timer, stops
 * and closes the recorder, zeroes the buffers on success and publishes the status.
 */
package app.bravevel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.garnerex.app.android.bravevel.AudioFormat
import com.garnerex.library.android.gtaudioeditorlibrary.JGTAudioRecorderLib
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * RecorderViewModel
 *
 * ViewModel for the recording screen: output format, file name, level buffers and recorder status.
 */
class RecorderViewModel(application: Application) : AndroidViewModel(application) {

    var recorderType: MutableLiveData<AudioFormat> = MutableLiveData(AudioFormat.MP3)
    /**
     * The default name is the current time to the second; dividing and then multiplying by 1000
     * drops the milliseconds, so 1700000000123 becomes 1700000000000.
     */
    var fileName: MutableLiveData<String> = MutableLiveData(SimpleDateFormat(
        "yyyy-MM-dd-HH-mm-ss"
    ).format(Date(System.currentTimeMillis() / 1000 * 1000)))
    /**
     * Recomputed whenever either source changes, formatting the name and format pair through
     * pairFormatter.
     */
    @JvmField var fileNameLive: LiveData<String> = Transformations.map(
        CombinedLiveData(
            fileName,
            recorderType,
        ),
        ValueFormatter3.pairFormatter
    )

    var dataReady: MutableLiveData<Boolean> = MutableLiveData(false)
    var channel1Data = DoubleArray(2048)
    var channel2Data = DoubleArray(2048)
    var sampleCount = 2048

    var statusLive = MutableLiveData<Int>(0)

    @JvmField var timer: Timer? = null

    val context: Context get() = getApplication<Application>()

    fun startTimer(): Int {
        // cancel timer.
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
        val timerTask: TimerTask = object : TimerTask() {
            override fun run() {
                // TimerTask runs on the Timer's own thread, so the work is posted to the main
                // thread, where LiveData.value may be set.
                GlobalScope.launch(Dispatchers.Main) {
                    val lib = JGTAudioRecorderLib.instance
                    val status = lib.GetRecorderStatus()
                    if (status == 1) {
                        // Both entries start at the array size, and the first is read back after
                        // the call as the sample count.
                        val numSamples = intArrayOf(2048, 2048)
                        val nReturn = lib.GetDisplayBufferAverage(
                            channel1Data,
                            channel2Data,
                            numSamples
                        )
                        if (nReturn == 0) {
                            // Fill local buffer with data.
                            sampleCount = numSamples[0]
                            val channel2Count = numSamples[1]
                            dataReady.value = true
                        }
                    }
                }
            }
        }
        timer = Timer()
        timer?.schedule(timerTask, 0, 100)
        return 0
    }

    fun stopRecording(): Int {
        // cancel timer.
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
        // stop recorder.
        val lib = JGTAudioRecorderLib.instance
        var nReturn = 0

        // Stop runs only when the status is non-zero; Close runs only if no earlier step returned
        // an error.
        if (lib.GetRecorderStatus() != 0) {
            nReturn = lib.Stop()
        }
        if (nReturn == 0) {
            nReturn = lib.Close()
        }
        if (nReturn == 0) {
            // Clear curve memory buffer.
            for (i in channel1Data.indices) {
                channel1Data[i] = 0.0
            }
            for (i in channel2Data.indices) {
                channel2Data[i] = 0.0
            }
            sampleCount = 0
        }
        // Published even when a step failed, so observers see the library's current status.
        statusLive.value = JGTAudioRecorderLib.instance.GetRecorderStatus()
        return nReturn
    }

}
