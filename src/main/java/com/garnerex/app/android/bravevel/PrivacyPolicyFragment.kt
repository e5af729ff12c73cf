/*
 * Inflates the privacy policy layout, fills its text field from a string resource with typing
 * turned off, and gives the activity toolbar's navigation button a ScreenClickListener for this
 * fragment.
 */
package com.garnerex.app.android.bravevel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.EditorTextBinding
import app.bravevel.ScreenClickListener
import com.garnerex.app.android.jfyaudioeditor.R

/**
 * Shows the privacy policy text read-only; the toolbar's Up goes back.
 */
class PrivacyPolicyFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: EditorTextBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_privacy_policy, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // The toolbar belongs to the host activity and holds one navigation listener, so whichever
        // fragment creates its view last owns Up.
        requireActivity().findViewById<Toolbar>(R.id.toolbarMain)
            .setNavigationOnClickListener(ScreenClickListener(this))
        // A null key listener stops keyboard input, so the text stays as set below.
        binding.editText.keyListener = null
        binding.editText.setText(R.string.app_privacy_policy_jfy)
        return binding.root
    }
}
