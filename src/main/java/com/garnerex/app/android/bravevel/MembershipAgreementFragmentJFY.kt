/*
 * Displays the membership agreement in a non-editable EditText. The navigation click on the
 * activity toolbar is sent to ScreenClickListener. AppNameProvider's manufacturer id picks which
 * agreement string is shown. Each onCreateView clears the field, refills it and resets the scroll
 * to the top.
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
import app.bravevel.ScreenClickListener
import app.binding.BaseEditTextBinding
import com.garnerex.app.android.jfyaudioeditor.R

class MembershipAgreementFragmentJFY : Fragment() {

    companion object {
        const val INITIAL_STATE = 0
    }

    lateinit var _binding: BaseEditTextBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_membership_agreement_jfy, container, false
        )

        _binding.lifecycleOwner = viewLifecycleOwner

        val toolbarMain = requireActivity().findViewById<Toolbar>(R.id.toolbarMain)

        // The toolbar belongs to the activity, so this listener stays in place until another
        // screen replaces it.
        toolbarMain.setNavigationOnClickListener(ScreenClickListener(this))

        // Only a manufacturer id of exactly 2 chooses the _jfy text, and every other value falls
        // back to the general agreement.
        val membershipAgreement = if (AppNameProvider.getManufacturerId() == 2) {
            getString(R.string.app_membership_agreement_jfy)
        } else {
            getString(R.string.app_membership_agreement)
        }

        // Removing the key listener makes the field read-only for typing while still allowing
        // scrolling.
        _binding.editText.keyListener = null

        _binding.editText.text.clear()

        _binding.editText.text.append(membershipAgreement)

        // The scroll is deferred until after layout, so the top of the agreement is visible once
        // the appended text has been measured.
        _binding.editText.post {
            _binding.editText.scrollTo(0, 0)
        }

        return _binding.root
    }

}
