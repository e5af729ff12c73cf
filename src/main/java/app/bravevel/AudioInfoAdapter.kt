/*
 * Maps list positions to RecyclerView selection keys and back over the shared audioInfos list,
 * using each entry's full_filename as its key.
 */
package app.bravevel

import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.widget.RecyclerView

class AudioInfoAdapter(var audioInfos: java.util.ArrayList<AudioFileInfo>) : ItemKeyProvider<String>(1) {

    override fun getKey(position: Int): String {
        val audioFileInfo = audioInfos[position]
        // Keys are distinct only if no two entries share a full_filename; with duplicates,
        // getPosition returns the first match.
        val uniqueId = audioFileInfo.full_filename
        return uniqueId
    }

    /**
     * A linear scan. A key that is not found, or an empty list, gives NO_POSITION.
     */
    override fun getPosition(key: String): Int {
        var position = RecyclerView.NO_POSITION

        val beginIndex = 0
        // An empty list gives -1 here, so the scan is skipped.
        val endIndex = audioInfos.size - 1
        if (endIndex >= beginIndex) {
            var i = beginIndex
            while (true) {
                if (audioInfos[i].full_filename == key) {
                    position = i
                    break
                }
                if (i == endIndex) {
                    break
                }
                i++
            }
        }

        return position
    }
}
