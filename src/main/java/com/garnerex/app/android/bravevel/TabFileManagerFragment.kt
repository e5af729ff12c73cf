/*
 * Shows the local audio files held in an activity-scoped view model as a selectable list with
 * playback, seeking and per-row actions. onCreateView builds the binding, adds sort and refresh
 * buttons to the activity toolbar, and wires the seek bar, the RecyclerView adapter and a
 * selection tracker. Selecting rows opens a contextual action mode whose delete item asks for
 * confirmation. Each row's popup menu offers rename (the dialog's answer comes back through the
 * result listener registered in onCreate), share through a FileProvider, and delete.
 * togglePlayback reads the playback state kept in the view model (status, current index and
 * filename, position, duration) to start, stop or switch tracks.
 */
package com.garnerex.app.android.bravevel

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ActionMode
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupMenu
import android.widget.SeekBar
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import com.garnerex.app.android.jfyaudioeditor.R
import com.garnerex.library.android.gtaudioeditorlibrary.JGTBraveVelLib
import app.bravevel.AppNameProvider
import app.bravevel.AudioFileAdapter
import app.bravevel.AudioInfoAdapter
import app.bravevel.ActionClickListener
import app.bravevel.DeleteFileListener
import app.bravevel.FileItemDetailsLookup
import app.bravevel.FileManagerDialogListener
import app.bravevel.NoOpClickListener
import app.bravevel.RenameFileDialogFragment
import app.bravevel.TabFileManagerClickListener
import app.bravevel.TabFileManagerMenuListener
import app.bravevel.AudioPlayerViewModel as TabFileManagerViewModel
import app.binding.AbstractTrackListBinding
import java.io.File

class TabFileManagerFragment : Fragment() {
    /**
     * Scoped to the activity, so the same instance and its audioItems list are shared with
     * anything else in that activity that asks for this view model.
     */
    val fileManagerViewModel: TabFileManagerViewModel by activityViewModels()

    /**
     * Inflated into the activity's toolbar rather than this fragment's layout, so onDestroyView
     * must remove it by this reference.
     */
    private lateinit var toolbarActionView: View
    private lateinit var sortButton: Button
    private lateinit var refreshButton: Button

    lateinit var binding: AbstractTrackListBinding

    /**
     * Keys are strings, matching the string storage strategy, so the selection can be written to
     * and read back from a Bundle.
     */
    lateinit var selectionTracker: SelectionTracker<String>
    private var actionMode: ActionMode? = null
    private val actionModeCallback = ActionModeCallback()
    /**
     * A nested class, not an inner one, so it has no implicit link to the fragment; onCreateView
     * sets fragment, and until then a delete click does nothing.
     */
    class ActionModeCallback: ActionMode.Callback2() {
        var fragment: TabFileManagerFragment? = null
        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            // Asks before deleting every selected row; the count in the message is the tracker's
            // selection size at the moment of the click.
            if(item?.itemId == R.id.menu_item_delete) {
                val activity = fragment

                activity?.let {
                    val selectionCount = activity.selectionTracker.selection.size()
                    val formatString = activity.getString(R.string.msg_format_deletelocalfile)
                    val msgString = String.format(formatString, selectionCount)

                    val dialog = AlertDialog.Builder(activity.requireContext())
                        .setTitle(R.string.dialog_title_deletelocalfile)
                        .setMessage(msgString)
                        .setPositiveButton(R.string.button_yes, ActionClickListener(activity))
                        .setNegativeButton(R.string.button_no, FileManagerDialogListener.secondInstance)
                        .create()
                    dialog.show()
                }
            }

            // Returns true for any item, so every click counts as handled, even when it is not the
            // delete item.
            return true
        }

        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            val inflater = mode?.menuInflater
            inflater?.inflate(R.menu.filemanager_menu, menu)
            return true
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            // Returning false tells the framework that the menu inflated in onCreateActionMode was
            // not changed.
            return false
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Receives the rename dialog's result; the old and new names arrive as separate base and
        // extension strings and are joined back into full file names.
        setFragmentResultListener("request_key_dialog_result_rename_file") { requestKey, bundle ->
            val oldFilename = bundle.getString("bundle_oldfilename")
            val oldFilenameExt = bundle.getString("bundle_oldfilename_ext")

            val newFilename = bundle.getString("bundle_filename")
            val newFilenameExt = bundle.getString("bundle_filename_ext")

            // Only the new parts are checked; if the dialog sent no new name, nothing changes.
            if(newFilename != null && newFilenameExt != null) {
                var oldFullFilename = String.format("%s%s", oldFilename, oldFilenameExt)
                var newFullFilename = String.format("%s%s", newFilename, newFilenameExt)
                val targetIndex = fileManagerViewModel.updateFilemanagerListByName(requireContext(), oldFullFilename, newFullFilename)
                // A negative index means the view model reported no match, so no row is redrawn;
                // otherwise only the renamed row is refreshed.
                if(targetIndex >= 0) {
                    binding.trackList.adapter?.notifyItemRangeChanged(targetIndex, 1, null)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab_filemanager, container, false)
        binding.setViewModel(fileManagerViewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        val _toolbar = requireActivity().findViewById<Toolbar>(R.id.toolbarMain)
        toolbarActionView = requireActivity().getLayoutInflater().inflate(R.layout.action_toolbar_filemanager, null)
        // Added to the shared activity toolbar; each view creation adds one copy, which
        // onDestroyView removes.
        _toolbar.addView(toolbarActionView, -1)
        sortButton = toolbarActionView.findViewById(R.id.button_sort)
        refreshButton = toolbarActionView.findViewById(R.id.button_refresh)

        // Bind the click listeners.
        sortButton.setOnClickListener(TabFileManagerMenuListener(this, 0))
        refreshButton.setOnClickListener(TabFileManagerClickListener(this, 0))

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, byUser: Boolean) {
                // Only drags by the user move the play position, so progress updates pushed by
                // code do not feed back into the view model.
                if (byUser) {
                    // play cursor moved
                    val dur = fileManagerViewModel.duration.value ?: 0.0

                    // Turns the bar's progress into a share of the duration, e.g. progress 25 with
                    // a duration of 200.0 gives a position of 50.0; with no duration the position
                    // becomes 0.0.
                    fileManagerViewModel.position.value = (progress * dur / 100).toDouble()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

        // Loads the list before the adapter and the selection tracker's key provider take a
        // reference to audioItems.
        fileManagerViewModel.loadAudioFiles(0, false)
        // Must run before any selection can start the action mode, because the callback reaches
        // the fragment only through this field.
        actionModeCallback.fragment = this

        // Hook up the RecyclerView
        val adapter = AudioFileAdapter(fileManagerViewModel.audioItems)
        binding.trackList.adapter = adapter

        // The adapter for drawing and the key provider for selection are built on the same
        // audioItems list, so keys and rows stay aligned.
        val selectionTrackerBuilder = SelectionTracker.Builder(
            "my-selection-id",
            binding.trackList,
            AudioInfoAdapter(fileManagerViewModel.audioItems),
            FileItemDetailsLookup(binding.trackList),
            StorageStrategy.createStringStorage()
        )
        selectionTracker = selectionTrackerBuilder.build()

        selectionTracker.addObserver(object : SelectionTracker.SelectionObserver<String>() {
            override fun onSelectionChanged() {
                // Any change that leaves a selection calls startActionMode again; when the last
                // item is deselected the mode is finished and the reference cleared.
                if(selectionTracker.hasSelection()) {
                    actionMode = requireActivity().startActionMode(actionModeCallback)
                }
                else {
                    actionMode?.finish()
                    actionMode = null
                }
            }

            override fun onSelectionCleared() {
                actionMode?.finish()
                actionMode = null

            }

        })
        // Lets the adapter ask the tracker which rows are selected when it binds them.
        adapter.selectedKeys = selectionTracker

        adapter.itemListener = object : AudioFileAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // 预览在当前位置播放的音效
                togglePlayback(position)
            }
        }
        adapter.moreListener = object : AudioFileAdapter.OnItemMoreClickListener {
            override fun onMoreClick(position: Int, view: View)
            {
                // 为单个本地item添加上下文菜单
                val menu = PopupMenu(requireContext(), view, Gravity.CENTER)
                val inflater = menu.menuInflater
                // ui row
                inflater.inflate(R.menu.filemanager_row_menu, menu.menu)
                menu.setOnMenuItemClickListener { item ->
                    if(item?.itemId == R.id.menu_item_rename) {
                        // Rename
                        val filenameInfo = fileManagerViewModel.audioItems[position].fileName
                        // Splits at the first dot, e.g. "song.final.mp3" gives "song" and
                        // ".final.mp3"; a name with no dot yields the whole name for both parts.
                        filenameInfo?.let { name ->
                            val idx = name.indexOf(".")
                            val _filename = if (idx != -1) name.substring(0, idx) else name
                            val _fileExt = if (idx != -1) name.substring(idx) else name

                            val renameFileDialog = RenameFileDialogFragment()
                            val bundle = Bundle()
                            bundle.putString("bundle_filename", _filename)
                            bundle.putString("bundle_filename_ext", _fileExt)
                            renameFileDialog.arguments = bundle
                            renameFileDialog.show(parentFragmentManager, getString(R.string.dialog_tag_rename))
                        }
                    }

                    if(item?.itemId == R.id.menu_item_share) {
                        // Share
                        val targetFilename = fileManagerViewModel.audioItems[position].full_filename
                        val targetFile = targetFilename?.let { File(targetFilename) }
                        val ctx = requireContext()

                        // Uses a fixed package string, not the running context's package, to form
                        // the authority passed to FileProvider.
                        val FILE_PROVIDER_AUTHORITY = String.format("%s.fileprovider", "com.garnerex.app.android.jfyaudioeditor")
                        var targetFileUri: Uri? = null
                        try {
                            targetFileUri = FileProvider.getUriForFile(ctx, FILE_PROVIDER_AUTHORITY, targetFile!!)
                        } catch (e: IllegalArgumentException) {
                            // the file cannot be shared through the provider
                        }
                        // A file outside the provider's configured paths makes getUriForFile
                        // throw, which is caught above, leaving the URI null and the share
                        // silently skipped.
                        if(targetFileUri != null) {
                            val intent = Intent()
                            intent.action = Intent.ACTION_SEND
                            //申请临时访问权限
                            intent.putExtra(Intent.EXTRA_STREAM, targetFileUri)
                            // The receiving app gets read access to this single content URI only
                            // for as long as the granted intent lasts, not to the file path
                            // itself.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            intent.type = "audio/*"

                            val dialogTitle = ctx.getString(R.string.dialog_title_share)
                            val destIntent = Intent.createChooser(intent, dialogTitle)
                            ctx.startActivity(destIntent)
                        }

                    }
                    if(item?.itemId == R.id.menu_item_delete) {
                        // Delete this File

                        val targetFilename = fileManagerViewModel.audioItems[position].fileName
                        targetFilename?.let {
                            // 执行删除单个文件操作
                            val formatString = getString(R.string.msg_format_deletesinglefile)
                            val msgString = String.format(formatString, targetFilename)

                            val dialog = AlertDialog.Builder(requireContext())
                                .setTitle(R.string.dialog_title_deletesinglefile)
                                .setMessage(msgString)
                                .setPositiveButton(R.string.button_yes, DeleteFileListener(this@TabFileManagerFragment, it))
                                .setNegativeButton(R.string.button_no, NoOpClickListener.INSTANCE)
                                .create()
                            dialog.show()
                        }
                    }

                    // Consumes every popup item click, including items none of the branches above
                    // handle.
                    true
                }
                menu.show()
            }
        }

        // Hook up the button handlers.
        binding.run {
            // 播放
            iconButton.setOnClickListener(TabFileManagerMenuListener(this@TabFileManagerFragment, 1))
            bottomButton.setOnClickListener(TabFileManagerClickListener(this@TabFileManagerFragment, 1))
            topButton.setOnClickListener(TabFileManagerMenuListener(this@TabFileManagerFragment, 2))
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val _toolbar = requireActivity().findViewById<Toolbar>(R.id.toolbarMain)
        // Removes the view added in onCreateView; without it, every time the view is recreated
        // another copy of the sort and refresh buttons would stay on the toolbar.
        _toolbar.removeView(toolbarActionView)
    }

    override fun onPause() {
        super.onPause()
        // Closes the contextual bar when the fragment leaves the foreground; the selection in the
        // tracker itself is left as it is.
        actionMode?.finish()
        actionMode = null
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        selectionTracker.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Runs after onCreateView, so the lateinit tracker already exists when the saved selection
        // is put back.
        selectionTracker.onRestoreInstanceState(savedInstanceState)
    }

    fun setItemSelected(position: Int, isChecked: Boolean) {
        fileManagerViewModel.loadAudioFiles(position, isChecked)
        val itemCount = fileManagerViewModel.audioItems.size
        // Loading can change every row and their number, so the whole list is redrawn.
        binding.trackList.adapter?.notifyDataSetChanged()
    }

    fun togglePlayback(position: Int) {
        val itemCount = fileManagerViewModel.audioItems.size
        // Positions outside the list are ignored, so a stale click after the list shrank does
        // nothing.
        if(position < 0 || position >= itemCount) {
            return
        }

        val playingPosition = fileManagerViewModel.currentIndex
        val playingFullFilename = fileManagerViewModel.currentFilename

        // A missing status counts as 0, the not-playing branch.
        val playerStatus = fileManagerViewModel.playerStatus.value ?: 0
        var retval = 0
        if (playerStatus == 0) {
            // 此时并未开始播放
            val audioInfo = fileManagerViewModel.audioItems[position]
            val fullFilename = audioInfo.full_filename

            // XXX 如果当前点击的停止的播放，则在停止前获得其播放位置
            var offset = 0L
            // Resuming the same file starts at a sample offset: position × totalSamples ÷
            // duration, e.g. position 30.0 of 60.0 with 2,646,000 samples gives 1,323,000; another
            // file starts at 0.
            if (playingFullFilename == fullFilename) {
                val totalSamples = JGTBraveVelLib.getInstance().GetAudioFileTotalSamples(fullFilename!!)
                val positionPercent = fileManagerViewModel.position.value ?: 0.0
                // Falls back to 0.01 rather than 0 so the division below always has a nonzero
                // divisor.
                val durationSeconds = fileManagerViewModel.duration.value ?: 0.01
                offset = (positionPercent * totalSamples / durationSeconds).toLong()
            }

            retval = fileManagerViewModel.playItem(position, offset)
            if (retval == 0) {
                binding.iconButton.setImageResource(R.drawable.ic_pause_fill)
            }
        } else if (position == playingPosition) {
            // 当前即在此处播放，再次点击暂停播放是ICON应变为暂停
            retval = fileManagerViewModel.stopPlayback(false)
            if (retval == 0) {
                binding.iconButton.setImageResource(R.drawable.ic_play_fill)
            }
        } else {
            // 已经在其他位置播放音效，所以应先停止之前的播放
            fileManagerViewModel.stopPlayback(true)

            retval = fileManagerViewModel.playItem(position, 0L)
            if (retval == 0) {
                binding.iconButton.setImageResource(R.drawable.ic_pause_fill)
            }
        }

        // Any nonzero code from playItem or stopPlayback is shown to the user in the failure
        // message; the icon stays unchanged.
        if (retval != 0) {
            // 操作失败提示
            val formatString = getString(R.string.msg_format_operation_failed)
            val msgString = java.lang.String.format(formatString, retval);
            AppNameProvider.showToast(requireContext(), msgString)
        }
    }
}
