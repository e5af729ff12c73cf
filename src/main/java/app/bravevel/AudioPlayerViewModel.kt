/*
 * Keeps the state of an audio player screen as LiveData and drives the shared player instance.
 * loadAudioFiles fills audioItems from the regular files in the app's files directory and sorts
 * them. playItem then picks an entry by index, publishes its title, duration and button state,
 * opens and starts the file, and posts the player status. Position changes flow through mapped
 * LiveData into text and a whole percent of the duration. Removal and rename edit audioItems in
 * place, so indexes held by callers can shift after removeByFilename.
 */
package app.bravevel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.garnerex.library.android.gtaudioeditorlibrary.JGTAudioPlayerLib
import app.bravevel.LiveDataUtils.createLiveData
import app.bravevel.ValueFormatter2.TIME_FORMAT
import java.io.File

class AudioPlayerViewModel(application: Application) : AndroidViewModel(application) {

    @JvmField val title = createLiveData("")
    val position = MutableLiveData(0.0)
    val duration = MutableLiveData(0.0)
    @JvmField val positionText: LiveData<String> = Transformations.map(position, TimeFormatter.PLAIN)
    @JvmField val durationText: LiveData<String> = Transformations.map(duration, TIME_FORMAT)
    // Playback position as a percentage of the duration.
    @JvmField val progressPercent: LiveData<Int> = Transformations.map(position) { positionSeconds ->
        val milliseconds = (positionSeconds * 1_000).toLong()
        // The duration is read when the position changes rather than observed, so setting duration
        // alone does not refresh the percent; an unset duration counts as 0 and gives 0.
        val durationSeconds = duration.value ?: 0.0
        val durationMilliseconds = (durationSeconds * 1_000).toLong()
        // Example: a position of 30.5 s and a duration of 120 s become 30500 and 120000 ms, which
        // gives 25 percent.
        calculatePercent(milliseconds, durationMilliseconds)
    }

    /**
     * Holds the player's status code. It is posted after each playItem and stopPlayback, so
     * observers see the update asynchronously.
     */
    val playerStatus = MutableLiveData(0)
    private val previousEnabled = MutableLiveData(true)
    private val nextEnabled = MutableLiveData(true)

    var currentFilename: String = ""

    @JvmField val audioItems = arrayListOf<AudioFileInfo>()

    @JvmField var currentIndex = 0

    /**
     * Populates [audioItems] from the user files directory, sorted by the given category.
     */
    fun loadAudioFiles(category: Int, descending: Boolean) {
        // The list is cleared first so that a reload replaces it instead of appending to it.
        audioItems.clear()

        val context = getApplication<Application>()
        val userFileNames = ArrayList<String>()
        val files = context.filesDir.listFiles()
        for (file in files) {
            if (file.isFile) {
                userFileNames.add(file.name)
            }
        }

        for (file in userFileNames) {
            // Entries hold the absolute path, which removeByFilename and
            // updateFilemanagerListByName later compare against.
            val fullName = "%s/%s".format(context.filesDir.absolutePath, file)
            audioItems.add(AudioFileInfo(fullName))
        }

        // Category 1 sorts by duration; 0 and any other value sort by fileName. Descending order
        // swaps the comparator arguments.
        when (category) {
            0 -> {
                if (!descending)
                    audioItems.sortWith { f1, f2 ->
                        compareValues(f1.fileName, f2.fileName)
                    }
                else
                    audioItems.sortWith { f1, f2 ->
                        compareValues(f2.fileName, f1.fileName)
                    }
            }
            1 -> { // Duration
                if (!descending)
                    audioItems.sortWith { f1, f2 ->
                        compareValues(f1.duration, f2.duration)
                    }
                else
                    audioItems.sortWith { f1, f2 ->
                        compareValues(f2.duration, f1.duration)
                    }
            }
            else -> { // Name
                if (!descending)
                    audioItems.sortWith { f1, f2 ->
                        compareValues(f1.fileName, f2.fileName)
                    }
                else
                    audioItems.sortWith { f1, f2 ->
                        compareValues(f2.fileName, f1.fileName)
                    }
            }
        }
    }

    /**
     * Opens and starts playback for the item at [index] in [audioItems].
     */
    fun playItem(index: Int, position: Long = 0): Int {
        // An index past the end returns -1 and leaves the current state untouched.
        if (index >= audioItems.size) return -1
        currentIndex = index

        val audioInfo = audioItems[index]
        title.value = audioInfo.fileName
        duration.value = audioInfo.duration
        // The position LiveData restarts at 0.0 even when the player starts at a later position;
        // the parameter shadows this property, hence the explicit this.
        this.position.value = 0.0
        // Update prev/next button state
        if (index == 0) { previousEnabled.value = false; nextEnabled.value = true }
        else if (index == audioItems.size - 1) { previousEnabled.value = true; nextEnabled.value = false }
        else { previousEnabled.value = true; nextEnabled.value = true }

        currentFilename = audioInfo.full_filename


        val player = JGTAudioPlayerLib.getInstance()
        val result = player.Open(currentFilename)
        // Start runs only if Open returned 0; otherwise Open's nonzero code is returned.
        val start = if (result == 0) player.Start(position) else result

        playerStatus.postValue(player.GetPlayerStatus())

        return start
    }

    /**
     * Removes the item with [filename] from [audioItems] and return its index.
     */
    fun removeByFilename(filename: String): Int {
        var removeIndex = -1
        // The loop does not stop at a match, so if several entries share the path, the last index
        // is the one removed.
        for (index in 0 until audioItems.size) {
            val item = audioItems[index]
            if (item.full_filename == filename) {
                removeIndex = index
            }
        }

        if (removeIndex >= 0) {
            audioItems.removeAt(removeIndex)
        }

        return removeIndex
    }

    /**
     * Renames [oldFilename] to [newFilename] in the files directory and in [audioItems], keeping
     * its place in the list. Returns the item's index, or -1 when nothing was renamed.
     */
    fun updateFilemanagerListByName(context: Context, oldFilename: String, newFilename: String): Int {
        val oldFile = File(context.filesDir, oldFilename)
        val newFile = File(context.filesDir, newFilename)
        val index = audioItems.indexOfFirst { it.full_filename == oldFile.absolutePath }
        // The checks run in order: entry found, target name free, then renameTo. Any failure
        // returns -1 and leaves audioItems unchanged.
        if (index < 0 || newFile.exists() || !oldFile.renameTo(newFile)) return -1
        // A fresh AudioFileInfo is built from the new path and replaces the old one at the same
        // index.
        audioItems[index] = AudioFileInfo(newFile.absolutePath)
        if (currentFilename == oldFile.absolutePath) currentFilename = newFile.absolutePath
        return index
    }

    /**
     * Whole percent of [positionMilliseconds] in [durationMilliseconds]; 0 without a duration.
     */
    private fun calculatePercent(positionMilliseconds: Long, durationMilliseconds: Long): Int {
        // Multiplying by 100 before dividing keeps integer precision; the division truncates, so
        // 999 of 1000 ms gives 99.
        return if (durationMilliseconds <= 0) 0 else (positionMilliseconds * 100 / durationMilliseconds).toInt()
    }

    /**
     * Stops and closes playback.
     */
    fun stopPlayback(mustReset: Boolean): Int {
        val player = JGTAudioPlayerLib.getInstance()
        val stopResult = player.Stop(mustReset)
        // Close runs only after a successful Stop; a nonzero Stop code is returned instead.
        val closeResult = if (stopResult == 0) player.Close() else stopResult

        playerStatus.postValue(player.GetPlayerStatus())
        return closeResult
    }
}
