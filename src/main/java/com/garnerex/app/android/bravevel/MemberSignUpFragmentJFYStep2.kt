/*
 * Builds the second step of the phone sign-up screen, a login-style form bound to a
 * fragment-scoped EditorStateViewModel. The form is prefilled from the fragment arguments. The
 * toolbar's navigation icon and the login button both go to MemberSignUpListener, with 0 and 1
 * respectively. The status text goes to FragmentClickListener. showMessageDialog shows an alert
 * titled with the app name that has only an OK button.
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
import app.bravevel.EditorStateViewModel
import app.bravevel.FragmentClickListener
import app.bravevel.MemberSignUpListener
import app.binding.LoginFormBindingBase
import com.garnerex.app.android.jfyaudioeditor.R

class MemberSignUpFragmentJFYStep2 : Fragment() {

    val viewModel: EditorStateViewModel by viewModels()

    companion object {
        const val INITIAL_STATE = 0
    }

    lateinit var _binding: LoginFormBindingBase

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_member_signup_jfy_step2, container, false
        )

        _binding.setViewModel(viewModel)

        _binding.lifecycleOwner = viewLifecycleOwner

        // If there are no arguments or the key is absent, the field is set to null. Because the
        // ViewModel outlives the view, every view recreation resets both fields to the argument
        // values.
        viewModel.phoneNumber.value = this.arguments?.getString("bundle_value")

        viewModel.validateCode.value = this.arguments?.getString("bundle_value2")

        // This toolbar is shared with the activity, so the last onCreateView to run decides where
        // navigation clicks go.
        val toolbar = requireActivity().findViewById<Toolbar>(R.id.toolbarMain)

        toolbar.setNavigationOnClickListener(
            MemberSignUpListener(
                this,
                INITIAL_STATE
            )
        )

        _binding.statusText.setOnClickListener(FragmentClickListener(this))

        // The same listener class as the toolbar receives 1 here instead of 0.
        _binding.loginButton.setOnClickListener(MemberSignUpListener(this, INITIAL_STATE + 1))

        return _binding.root
    }

    fun showMessageDialog(message: String) {
        val context = requireContext()
        val title = AppNameProvider.getAppName(context)
        AlertDialogFactory.create(context, title, message).apply {
            setPositiveButton(R.string.button_ok) { _, _ -> }
            create().show()
        }
    }
}
