/*
 * Builds the member sign-up screen. It inflates a data-bound form, binds it to a fragment-scoped
 * MemberInfoViewModel and wires the clicks. The toolbar's navigation icon and the sign-up button
 * both go to MemberSignUpClickListener, which receives this fragment and 0 or 1 respectively. The
 * agreement text goes to ScreenClickListener. showMessageDialog shows an alert titled with the app
 * name that has only an OK button.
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
import app.bravevel.MemberInfoViewModel
import app.bravevel.MemberSignUpClickListener
import app.bravevel.ScreenClickListener
import app.binding.SignUpFormBaseBinding
import com.garnerex.app.android.jfyaudioeditor.R

class MemberSignUpFragment : Fragment() {

    /**
     * The ViewModel is scoped to this fragment, so it survives configuration changes and outlives
     * each recreated view.
     */
    val viewModel: MemberInfoViewModel by viewModels()

    companion object {
        const val INITIAL_STATE = 0
    }

    lateinit var _binding: SignUpFormBaseBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_member_signup, container, false
        )

        _binding.setViewModel(viewModel)

        // Use the fragment's view lifecycle as the lifecycle owner of the binding.
        // This is necessary so that the binding can observe LiveData updates.
        _binding.lifecycleOwner = viewLifecycleOwner

        // The toolbar belongs to the hosting activity, so this replaces any navigation listener
        // that a previously shown fragment installed.
        val toolbar = requireActivity().findViewById<Toolbar>(R.id.toolbarMain)

        toolbar.setNavigationOnClickListener(MemberSignUpClickListener(this, INITIAL_STATE))

        _binding.agreementText.setOnClickListener(ScreenClickListener(this))

        _binding.signUpButton.setOnClickListener(MemberSignUpClickListener(this, INITIAL_STATE + 1))

        return _binding.root
    }

    fun showMessageDialog(message: String) {
        val context = requireContext()
        val title = AppNameProvider.getAppName(context)
        AlertDialogFactory.create(context, title, message).apply {
            // The handler is empty, so pressing OK only dismisses the dialog.
            setPositiveButton(R.string.button_ok) { _, _ -> }
            create().show()
        }
    }

}
