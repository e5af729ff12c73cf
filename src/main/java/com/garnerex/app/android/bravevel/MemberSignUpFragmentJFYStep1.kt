/*
 * Builds the first step of the phone sign-up screen, a layout with two buttons bound to a
 * fragment-scoped FileNameViewModel. The toolbar's navigation icon and the secondary button both
 * reach MemberSignUpPhoneClickListener, with 0 and 1 respectively. The primary button goes to
 * ScreenClickListener. showMessageDialog shows an alert with a single OK button that is titled
 * with the app name.
 */
package com.garnerex.app.android.bravevel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.bravevel.AlertDialogFactory
import app.bravevel.AppNameProvider
import app.bravevel.FileNameViewModel
import app.bravevel.MemberSignUpPhoneClickListener
import app.bravevel.ScreenClickListener
import app.binding.PairButtonBaseBinding
import com.garnerex.app.android.jfyaudioeditor.R

class MemberSignUpFragmentJFYStep1 : Fragment() {

    val viewModel: FileNameViewModel by viewModels()

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * This is assigned in onCreateView, and reading it before then throws.
     */
    lateinit var _binding: PairButtonBaseBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_member_signup_jfy_step1, container, false
        )

        _binding.setViewModel(viewModel)

        _binding.lifecycleOwner = viewLifecycleOwner

        // The host activity's layout must contain toolbarMain, and setting the listener here
        // overrides the one left by the previous screen.
        val toolbar = requireActivity().findViewById<Toolbar>(R.id.toolbarMain)

        toolbar.setNavigationOnClickListener(
            MemberSignUpPhoneClickListener(
                this,
                INITIAL_STATE
            )
        )

        _binding.primaryButton.setOnClickListener(ScreenClickListener(this))

        _binding.secondaryButton.setOnClickListener(
            MemberSignUpPhoneClickListener(this, INITIAL_STATE + 1)
        )

        return _binding.root
    }

    /**
     * requireContext throws if the fragment is detached, so call this only while the fragment is
     * attached.
     */
    fun showMessageDialog(message: String) {
        val context = requireContext()
        val title = AppNameProvider.getAppName(context)
        AlertDialogFactory.create(context, title, message).apply {
            setPositiveButton(R.string.button_ok) { _, _ -> }
            create().show()
        }
    }
}
