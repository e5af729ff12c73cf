/*
 * Runs the audio recording screen: it records into the app's files directory through the
 * JGTAudioRecorderLib singleton and keeps RecorderViewModel in step with the recorder status.
 * onCreate reads the mode argument and listens for rename results, which set the view model's file
 * name and output format. onViewCreated adds an action view to the activity toolbar, which
 * onDestroyView removes again, and hands each button to a listener object with a numeric selector.
 * Recording starts in confirmOverwriteAndRecord, which asks before replacing an existing file and
 * otherwise goes straight to startRecording.
 */
package com.garnerex.app.android.bravevel

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.bravevel.ActionClickListener
import app.bravevel.AppNameProvider
import app.bravevel.CloseDialogListener
import app.bravevel.DeleteRecordingClickListener
import app.bravevel.DialogResultListener
import app.bravevel.ObserverCallback
import app.bravevel.RecorderClickListener
import app.bravevel.RecorderClickListener2
import app.bravevel.RecorderObserver
import app.bravevel.RecorderViewModel
import app.binding.AbstractRecordingBinding
import com.garnerex.app.android.jfyaudioeditor.R
import com.garnerex.library.android.gtaudioeditorlibrary.JGTAudioRecorderLib
import java.io.File

class RecorderFragment : Fragment() {

	lateinit var binding: AbstractRecordingBinding
	val viewModel: RecorderViewModel by viewModels()
	@JvmField var mode = DEFAULT_MODE
	lateinit var recordPermissionLauncher: ActivityResultLauncher<String>
	private lateinit var toolbarActionView: View
	private lateinit var insertButton: Button

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		mode = arguments?.getInt("bundle_mode") ?: DEFAULT_MODE

		setFragmentResultListener(
			"request_key_dialog_result_rename_output_file"
		) { requestKey, bundle ->
			val fileName = bundle.getString("bundle_filename")
			// A missing ordinal reads as 0, and any value outside 0..4 also maps to MP3; for
			// example, 4 gives WAV and 7 gives MP3.
			val outputFormatOrdinal = bundle.getInt("bundle_output_format_ordinal", 0)
			val outputFormat = when (outputFormatOrdinal) {
				0 -> AudioFormat.MP3
				1 -> AudioFormat.AAC
				2 -> AudioFormat.M4A
				3 -> AudioFormat.CAF
				4 -> AudioFormat.WAV
				else -> AudioFormat.MP3
			}

			viewModel.fileName.setValue(fileName)
			viewModel.recorderType.setValue(outputFormat)
		}
	}

	// 掛上與 Activity 的關聯
	// 申請錄音權限
	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Registered in onAttach because AndroidX requires registerForActivityResult to be called
		// before the fragment is created; registering later throws IllegalStateException.
		recordPermissionLauncher =
			registerForActivityResult(RequestPermission(), RecorderObserver(this, 1))
	}

	// 顯示模式：0 波形、1 刻度、2 環形
	override fun onContextItemSelected(item: MenuItem): Boolean {
		when {
			item.itemId == R.id.display_mode_wave -> {
				binding.waveView.displayMode = 0
			}

			item.itemId == R.id.display_mode_tick -> {
				binding.waveView.displayMode = 1
			}

			item.itemId == R.id.display_mode_ring -> {
				binding.waveView.displayMode = 2
			}
		}
		// Returning false lets normal menu processing continue even after the display mode has
		// been applied.
		return false
	}

	override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
		// The activity fills the menu first, and the display mode items are then inflated into the
		// same menu.
		requireActivity().onCreateContextMenu(menu, v, menuInfo)
		val inflater: MenuInflater = requireActivity().menuInflater
		inflater.inflate(R.menu.display_mode_menu, menu)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recorder, container, false)
		// Without a lifecycle owner, LiveData bound in the layout would not update the views.
		binding.lifecycleOwner = viewLifecycleOwner
		binding.setViewModel(viewModel)

		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		val toolBar = requireActivity().findViewById<Toolbar>(R.id.toolbarMain)
		// The toolbar belongs to the activity and outlives this view, so without this removal each
		// new view would stack another action view on it.
		toolBar.removeView(toolbarActionView)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		val toolBar = requireActivity().findViewById<Toolbar>(R.id.toolbarMain)
		toolbarActionView = requireActivity().layoutInflater.inflate(R.layout.action_toolbar_recorder, null)
		toolBar.addView(toolbarActionView)

		// 設定下列控制項
		// - 確認使用（toolBar）
		// - 模式（右滑波形/向上推移/環形）（displayMode）
		// - 錄音（recordButton）
		// - 暫停（pauseButton）
		// - 停止（stopButton）
		// - 重新命名（renameButton）
		//
		val screenClickListener = RecorderClickListener(this, 0)
		toolBar.setNavigationOnClickListener(screenClickListener)

		insertButton = toolbarActionView.findViewById(R.id.button_insert_to_editor)
		// Mode 1 shows the import label, and every other mode shows the insert label.
		insertButton.apply {
			// 1：匯入模式，0：插入模式
			if(mode == 1) {
				text = getString(R.string.button_import_to_editor)
			} else if(mode == 0) {
				text = getString(R.string.button_insert_to_editor)
			} else {
				text = getString(R.string.button_insert_to_editor)
			}

		}.setOnClickListener(RecorderClickListener2(this@RecorderFragment, 0))

		binding.waveView.displayMode = 0

		// 註冊 Right Click
		binding.waveView.setOnCreateContextMenuListener(this)

		binding.recordButton.setOnClickListener(RecorderClickListener(this, 1))
		binding.pauseButton.setOnClickListener(RecorderClickListener2(this, 1))
		binding.stopButton.setOnClickListener(RecorderClickListener(this, 2))
		binding.renameButton.setOnClickListener(RecorderClickListener2(this, 2))
		// Both observers are tied to the view lifecycle, so they stop when the view is destroyed.
		viewModel.statusLive.observe(viewLifecycleOwner, RecorderObserver(this, 0))
		viewModel.dataReady.observe(viewLifecycleOwner, ObserverCallback(this))

	}

	fun confirmOverwriteAndRecord() {
		val fileName: String? = viewModel.fileNameLive.value
		// With no file name set, nothing happens and no dialog is shown.
		if (fileName == null) {
			return
		}

		// confirm overwrite
		val filePath: String = String.format("%s/%s", requireContext().filesDir.absolutePath, fileName)
		if (File(filePath).exists()) {
			// The dialog title shows only the text after the last slash; for example, "sub/a.mp3"
			// is shown as "a.mp3".
			val index = filePath.lastIndexOf("/")
			val fileNameOnly = if (index == -1) {
				filePath
			} else {
				filePath.subSequence(index + 1, filePath.length)
			}
			val title: String = getString(R.string.alertdialog_title_overwritefile_format)
				.format(fileNameOnly)
			val message: String = getString(R.string.alertdialog_message_overwritefile)

			AlertDialog
				.Builder(requireContext())
				.apply {
					setTitle(title)
					setMessage(message)
					setNegativeButton(
						R.string.button_no,
						ActionClickListener(this@RecorderFragment)
					)

					// Only the yes button receives the file path; the no button's listener gets
					// just the fragment.
					setPositiveButton(
						R.string.button_yes,
						DeleteRecordingClickListener(
							filePath,
							this@RecorderFragment
						)
					)
				}
				.create()
				.show()

		} else {
			// No file exists at that path, so recording starts at once without a prompt.
			startRecording()
		}

	}

	fun startRecording() {
		viewModel.apply {
			val fileName = fileNameLive.value ?: return

			val filePath = String.format("%s/%s", context.filesDir.absolutePath, fileName)

			JGTAudioRecorderLib.instance.apply {
				// Any nonzero status leads to stopRecording before Open is called on the new path.
				if (GetRecorderStatus() != 0) {
					stopRecording()
				}
				val openResult = Open(filePath)
				// Start runs only if Open returned 0, so err holds the first failing code; for
				// example, if Open returns 3, Start is skipped and the timer never starts.
				val err = if (openResult == 0) Start() else openResult
				if (err == 0) {
					startTimer()
				}
				// The status is published whether or not the start succeeded, so observers also
				// see the result of a failed start.
				statusLive.setValue(GetRecorderStatus())
			}
		}
	}

	/*
	 * 狀態：非錄音
	 * 還原或清除 Wave View 影像
	 */
	fun updateWaveEmptyState() {
		// The wave view is cleared only when stopRecording reports 0.
		if (viewModel.stopRecording() == 0) {
			binding.waveView.reset()
		}
	}

	/*
	 * 顯示請求允許錄音權限的對話盒
	 */
	fun showRecordPermissionDialog() {
		// The dialog is titled with the app name, and only the yes button passes a result back to
		// this fragment.
		val appName = AppNameProvider.getAppName(requireContext())
		val message = getString(R.string.msg_prompt_allow_record_permission)
		AlertDialog
			.Builder(requireContext())
			.create().apply {
				setTitle(appName)
				setMessage(message)
				setButton(
					DialogInterface.BUTTON_NEGATIVE,
					getString(R.string.button_no),
					CloseDialogListener.ONE_INSTANCE
				)
				setButton(
					DialogInterface.BUTTON_POSITIVE,
					getString(R.string.button_yes),
					DialogResultListener(this@RecorderFragment)
				)
			}.show()
	}

	companion object {
		const val DEFAULT_MODE = 0
	}
}
