/*
 * Shows the contact screen from the data-bound fragment_contactus layout. Clicks on the e-mail, QQ
 * and telephone rows, and on the shared toolbar's navigation button, go to two listener classes
 * that each receive this fragment.
 */
package com.garnerex.app.android.bravevel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.ContactInfoBindingBase
import app.bravevel.ContactUsDialListener
import app.bravevel.ContactUsEmailListener
import com.garnerex.app.android.jfyaudioeditor.R

/**
 * Contact screen: e-mail, telephone and QQ rows; the toolbar's Up goes back.
 */
class ContactUsFragment : Fragment() {
    private lateinit var binding: ContactInfoBindingBase

    /**
     * Reads the number from the bound view, so it needs onCreateView to have run first; before
     * that, the lateinit binding throws.
     */
    fun getTelephone(): String = binding.textViewTelphone.text.toString()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contactus, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // The same listener classes serve several views, told apart by the second argument.
        // ContactUsDialListener gets 0 for the toolbar and 1 for the telephone row, and
        // ContactUsEmailListener gets 0 for e-mail and 1 for QQ.
        requireActivity().findViewById<Toolbar>(R.id.toolbarMain)
            .setNavigationOnClickListener(ContactUsDialListener(this, 0))
        binding.layoutEmail.setOnClickListener(ContactUsEmailListener(this, 0))
        binding.layoutQQ.setOnClickListener(ContactUsEmailListener(this, 1))
        binding.layoutTelphone.setOnClickListener(ContactUsDialListener(this, 1))
        return binding.root
    }
}
