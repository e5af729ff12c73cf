/*
 * Inflates the terms of services layout, fills its text field from a string resource with typing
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
import app.binding.SingleEditBinding
import app.bravevel.ScreenClickListener
import com.garnerex.app.android.jfyaudioeditor.R

/**
 * Shows the terms of services text read-only; the toolbar's Up goes back.
 */
class TermsOfServicesFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: SingleEditBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_terms_of_services, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // The toolbar is the host activity's and keeps one navigation listener, so this replaces
        // whatever listener another fragment set.
        requireActivity().findViewById<Toolbar>(R.id.toolbarMain)
            .setNavigationOnClickListener(ScreenClickListener(this))
        // With no key listener the field takes no keyboard input, so the text stays as set.
        binding.editText.keyListener = null
        binding.editText.setText(R.string.app_terms_of_services_jfy)
        return binding.root
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
