/*
 * Holds the player screen's state as LiveData: position and duration in seconds, mapped to
 * formatted time strings and a 0–100 progress percent. startTimer polls the audio player library
 * every 100 ms on the main thread. While the status is 1, it copies display averages into the two
 * channel arrays and sets dataReady. stopPlayback cancels that polling, stops and closes the
 * player and, on success, clears the buffers before publishing the resulting status.
 */
package app.bravevel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.garnerex.library.android.gtaudioeditorlibrary.JGTAudioPlayerLib
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.bravevel.LiveDataUtils.createLiveData
import app.bravevel.TimecodeFormatterPair.timecodeFormatter
import app.bravevel.ValueFormatter2.FILE_NAME
import app.bravevel.ValueFormatter2.TIME_FORMAT

class PlayerViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField var timer: Timer? = null

    var statusText  = createLiveData("")
    var fileName    = createLiveData("")

    val positionSeconds = MutableLiveData(0.0)
    val durationSeconds = MutableLiveData(0.0)

    @JvmField val currentTime = Transformations.map(positionSeconds, TIME_FORMAT)
    @JvmField val totalTime = Transformations.map(durationSeconds, timecodeFormatter)
    @JvmField val progress = Transformations.map(positionSeconds) { seconds ->
        val duration = durationSeconds.value ?: 0.0
        // Percent is position over duration, clamped, e.g. 30 of 120 seconds gives 25; a zero
        // duration gives 0 rather than dividing by zero.
        if (duration <= 0.0) 0 else ((seconds / duration).coerceIn(0.0, 1.0) * 100).toInt()
    }

    var dataReady   = MutableLiveData(false)

    @JvmField var channelMode = 1
    var viewMode    = 1

    var channel1Data = DoubleArray(2048) { 0.0 }
    var channel2Data = DoubleArray(2048) { 0.0 }
    var sampleCount  = 2048

    var playerStatus = MutableLiveData(0)

    init {
        Transformations.map(fileName, FILE_NAME)
    }

    fun startTimer(): Int {
        val cycle = 100L
        // Any earlier timer is cancelled first, so repeated calls do not stack polling tasks.
        timer?.cancel()
        timer = null
        timer = Timer()
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                GlobalScope.launch(Dispatchers.Main) {
                    val audioPlayer = JGTAudioPlayerLib.instance
                    if (audioPlayer.GetPlayerStatus() == 1) {
                        // Buffer sizes are passed in sc, and sc[0] is read back after a successful
                        // call as the sample count.
                        val sc = intArrayOf(2048, 2048)

                        if (audioPlayer.GetDisplayBufferAverage(channel1Data, channel2Data, sc) == 0) {
                            sampleCount = sc[0]
                            dataReady.value = true
                        }
                    }
                }
            }
        }, 0, cycle) // 0 delay and 100ms period
        return 0
    }

    fun stopPlayback(asyncMode: Boolean): Int {
        timer?.cancel()
        timer = null   // clear after cancel, not before

        val audioPlayer = JGTAudioPlayerLib.instance
        // Stop is called only when the player is not already at status 0.
        var nErr: Int = if (audioPlayer.GetPlayerStatus() != 0) {
            audioPlayer.Stop(asyncMode)
        } else 0
        // Close runs only if stopping succeeded or was not needed.
        if (nErr == 0)     nErr = audioPlayer.Close()

        if (nErr == 0) {
            for (i in channel1Data.indices) channel1Data[i] = 0.0
            for (i in channel2Data.indices) channel2Data[i] = 0.0
            sampleCount = 0
        }
        // Status is read back even after an error; setting the value directly means the caller
        // must be on the main thread.
        playerStatus.value = JGTAudioPlayerLib.instance.GetPlayerStatus()

        return nErr
    }
}
