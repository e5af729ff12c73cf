/*
 * Selection details for a bound row. Position and key are read from boundPosition and filePath,
 * which onBindViewHolder sets, so the key is the same path the adapter checks with isSelected.
 */
package app.bravevel

import androidx.recyclerview.selection.ItemDetailsLookup

class SelectionItemKeyProvider(private val holder: AudioFileAdapter.AudioFileViewHolder) : ItemDetailsLookup.ItemDetails<String?>() {

    override fun getPosition(): Int {
        return holder.boundPosition
    }

    override fun getSelectionKey(): String? {
        return holder.filePath
    }

}
