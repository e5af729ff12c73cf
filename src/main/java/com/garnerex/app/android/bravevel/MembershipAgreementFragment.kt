/*
 * Shows the membership agreement as read-only text in an EditText. The toolbar's navigation icon
 * goes to FragmentClickListener. The agreement string is chosen by the manufacturer id that
 * AppNameProvider reports. The text is rewritten on every view creation, and the view starts
 * scrolled to the top.
 */
package com.garnerex.app.android.bravevel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.bravevel.AppNameProvider
import app.bravevel.FragmentClickListener
import app.binding.EditTextBindingBase
import com.garnerex.app.android.jfyaudioeditor.R

class MembershipAgreementFragment : Fragment() {

    companion object {
        const val INITIAL_STATE = 0
    }

    lateinit var _binding: EditTextBindingBase

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_membership_agreement, container, false
        )

        _binding.lifecycleOwner = viewLifecycleOwner

        val toolbar = requireActivity().findViewById<Toolbar>(R.id.toolbarMain)

        toolbar.setNavigationOnClickListener(FragmentClickListener(this))

        // An id of 2 selects the _jfy agreement string, and any other id selects the general one.
        val membershipText = if (AppNameProvider.getManufacturerId() == 2) {
            getString(R.string.app_membership_agreement_jfy)
        } else {
            getString(R.string.app_membership_agreement)
        }

        // Without a key listener the keyboard cannot edit the text, but it can still be scrolled.
        _binding.editText.keyListener = null

        // Clearing before appending replaces the text rather than adding a second copy.
        _binding.editText.text.clear()

        _binding.editText.text.append(membershipText)

        // The scroll is posted so that it runs after the pending layout of the new text, which
        // would otherwise override it.
        _binding.editText.post {
            _binding.editText.scrollTo(0, 0)
        }

        return _binding.root
    }
}
