/*
 * Shows a list of AudioFileInfo entries in a RecyclerView, one inflated row per entry with its
 * file name and a formatted duration. onCreateViewHolder inflates the row and keeps its child
 * views in the holder. onBindViewHolder fills those views and stores the entry's full path and
 * index in the holder, and SelectionItemKeyProvider reads them as the selection key and position.
 * When a SelectionTracker is set, rows whose path is selected are drawn activated. Row clicks and
 * more-button clicks go through listener objects that are given the adapter and the bound index.
 */
package app.bravevel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import com.garnerex.app.android.jfyaudioeditor.R
import kotlin.math.floor
import app.media.TimeFormatUtils.minutesPart as minutePart
import app.media.TimeFormatUtils.millisPart

class AudioFileAdapter(private val audioInfos: ArrayList<AudioFileInfo>) : RecyclerView.Adapter<AudioFileAdapter.AudioFileViewHolder>() {

    var itemListener: OnItemClickListener? = null
    var selectedKeys: SelectionTracker<String>? = null
    var moreListener: OnItemMoreClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    interface OnItemMoreClickListener {
        fun onMoreClick(position: Int, view: View)
    }

    class AudioFileViewHolder(val rowView: View) : RecyclerView.ViewHolder(rowView) {
        val formatView: ImageView = rowView.findViewById(R.id.imageViewAudioFormat)
        val fileNameView: TextView = rowView.findViewById(R.id.textViewFileName)
        val durationView: TextView = rowView.findViewById(R.id.textViewDuration)
        val moreButton: ImageButton = rowView.findViewById(R.id.buttonMore)
        /**
         * Set to full_filename on every bind and used as the selection key. It stays empty until
         * the holder is first bound.
         */
        var filePath: String = ""
        var boundPosition = 0
    }

    override fun getItemCount(): Int = audioInfos.size

    override fun onBindViewHolder(holder: AudioFileViewHolder, index: Int) {
        val audioFileInfo = audioInfos[index]
        val filePath = audioFileInfo.full_filename
        val fileName = audioFileInfo.fileName
        val duration = audioFileInfo.duration

        // Hours are whole seconds divided by 3600, and seconds are whole seconds mod 60. For
        // example, 3725.5 gives 01 hours and 05 seconds. %02d widens to more digits rather than
        // capping, so 100 hours prints as 100.
        val durationText = String.format(
                "%02d:%02d:%02d:%03d",
                floor(duration).toInt() / 3600,
                minutePart(duration),
                floor(duration).toInt() % 60, millisPart(duration))

        holder.filePath = filePath
        holder.boundPosition = index
        // A null fileName skips the assignment, so the view keeps whatever text it already had.
        fileName?.apply {
            holder.fileNameView.text = this
        }

        holder.durationView.text = durationText

        // With no tracker set, every row is shown as not activated.
        holder.rowView.isActivated = selectedKeys?.isSelected(filePath)?:false

        // New listeners are created on every bind so each one holds the index the holder is
        // currently bound to.
        holder.itemView.setOnClickListener (ItemClickListener(this, index))

        holder.moreButton.setOnClickListener (HolderClickListener(this, index, holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioFileViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val rowView = inflater.inflate(R.layout.file_manager_row_item, parent, false)
        return AudioFileViewHolder(rowView)
    }
}
