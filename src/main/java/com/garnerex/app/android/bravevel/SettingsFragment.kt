/*
 * Shows the output format setting as a spinner that lists every AudioFormat value. The spinner
 * starts at the format stored through AppNameProvider. Each later selection is written straight
 * back through AppNameProvider, so no save step is needed. The fragment also sets the activity
 * toolbar's navigation listener.
 */
package com.garnerex.app.android.bravevel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.bravevel.AppNameProvider
import app.bravevel.ScreenClickListener
import app.binding.OutputFormatBinding
import com.garnerex.app.android.jfyaudioeditor.R

class SettingsFragment : Fragment() {
    private lateinit var binding: OutputFormatBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        val toolBar =
            requireActivity().findViewById<Toolbar>(R.id.toolbarMain)
        val screenClickListener = ScreenClickListener(this)
        toolBar.setNavigationOnClickListener(screenClickListener)
        run {
            val context = this.requireContext()
            val spinnerAdapter = ArrayAdapter(
                context,
                android.R.layout.simple_spinner_dropdown_item,
                AudioFormat.values()
            )
            binding.outputFormatSpinner.setAdapter(spinnerAdapter)
        }
        run {
            val format: AudioFormat = AppNameProvider.getOutputFormat(requireContext())
            // This is a linear search for the stored format; if nothing matches, selection stays
            // 0, which is the first AudioFormat value.
            val valuesLastIndex: Int = AudioFormat.values().size - 1
            var selection = 0
            var i = 0
            while (i <= valuesLastIndex) {
                if (format === AudioFormat.values()[i]) {
                    selection = i
                }
                i++
            }
            // The selection is set before the listener is attached below.
            binding.outputFormatSpinner.setSelection(selection)
        }
        binding.outputFormatSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The position indexes values() directly, which relies on the adapter holding
                // exactly that array.
                val format = AudioFormat.values()[position]
                AppNameProvider.setOutputFormat(this@SettingsFragment.requireContext(), format)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Another interface callback
            }
        })
        return binding.root
    }
}
