/*
 * Shows the About screen from the data-bound fragment_about layout. The product name comes from
 * AppNameProvider and the version name from the package manager's entry for this app. The
 * activity's shared toolbar gets a ScreenClickListener for its navigation button.
 */
package com.garnerex.app.android.bravevel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.AboutInfoBinding
import app.bravevel.AppNameProvider
import app.bravevel.ScreenClickListener
import com.garnerex.app.android.jfyaudioeditor.R

/**
 * About screen: product name, version and copyright; the toolbar's Up goes back.
 */
class AboutFragment : Fragment() {
    private lateinit var binding: AboutInfoBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_about, container, false)
        // Ties the binding to the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        requireActivity().findViewById<Toolbar>(R.id.toolbarMain)
            .setNavigationOnClickListener(ScreenClickListener(this))
        val context = requireContext()
        binding.productNameText.text = AppNameProvider.getAppName(context)
        // Flags 0 request no extra package details; a null versionName leaves the text empty.
        binding.productVersionText.text =
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        return binding.root
    }
}
