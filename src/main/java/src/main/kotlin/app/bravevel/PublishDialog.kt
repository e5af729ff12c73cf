/*
 * Bottom sheet with four publish buttons, each given a click listener built from this dialog and
 * an index. sendResult posts the chosen string under request key
 * "request_key_dialog_result_publish" and bundle key "bundle_value" and then dismisses, so the
 * caller must listen for that exact key to get the answer.
 */
package app.bravevel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import app.binding.PublishButtonsBindingBase
import com.garnerex.app.android.jfyaudioeditor.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PublishDialog : BottomSheetDialogFragment() {
    private lateinit var _binding: PublishButtonsBindingBase
    /**
     * Reading this before onCreateView has run throws UninitializedPropertyAccessException.
     */
    private val binding: PublishButtonsBindingBase
        get() = _binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = DataBindingUtil.inflate<PublishButtonsBindingBase>(
            inflater,
            R.layout.dialog_publish,
            container,
            false
        )
        // The view lifecycle is used because the view can be destroyed while the fragment lives
        // on.
        binding.lifecycleOwner = viewLifecycleOwner

        // Local file and device both go to PublishResultClickListener, told apart by index 0 and
        // 1.
        binding.buttonPublishLocalFile.setOnClickListener(
            PublishResultClickListener(
                this,
                INITIAL_VALUE
            )
        )
        // Social network and local-file selection share PublishSourceClickListener, told apart by
        // index 0 and 1.
        binding.buttonPublishSocialNetwork.setOnClickListener(
            PublishSourceClickListener(
                this,
                INITIAL_VALUE
            )
        )
        binding.buttonPublishDevice.setOnClickListener(
            PublishResultClickListener(
                this,
                1
            )
        )
        binding.buttonPublishLocalFileSelection.setOnClickListener(
            PublishSourceClickListener(
                this,
                1
            )
        )

        return binding.root
    }

    fun sendResult(value: String?) {
        val args = Bundle()
        args.putString("bundle_value", value)
        setFragmentResult(
            "request_key_dialog_result_publish",
            args
        )
        // The result is set first so it is queued for the listener before this dialog goes away.
        dismiss()
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
