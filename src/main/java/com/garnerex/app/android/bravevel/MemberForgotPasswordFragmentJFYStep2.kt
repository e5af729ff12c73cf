/*
 * Shows the second forgot-password step, a form bound to a fragment-scoped LoginViewModel that is
 * filled from the fragment arguments before the user sees it. Whatever navigates here must put the
 * two strings under the keys read below. The form button hands this fragment to
 * ScreenClickListener, which can call showErrorDialog to report failures.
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
import app.bravevel.DialogResultListener
import app.bravevel.FragmentClickListener
import app.bravevel.LoginViewModel
import app.bravevel.ScreenClickListener
import app.binding.LoginFormBinding
import com.garnerex.app.android.jfyaudioeditor.R

class MemberForgotPasswordFragmentJFYStep2 : Fragment() {

    val viewModel: LoginViewModel by viewModels()

    lateinit var _binding: LoginFormBinding

    
    companion object {
        const val ZERO = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_member_forgotpassword_jfy_step2,
            container,
            false
        )
        _binding.setViewModel(viewModel)
        _binding.lifecycleOwner = viewLifecycleOwner
        // With no arguments or a missing key, the safe call yields null, so title and validateCode
        // start empty instead of failing. The binding already has its lifecycle owner at this
        // point, so the assigned values reach the layout.
        viewModel.title.value = arguments?.getString("bundle_value")
        viewModel.validateCode.value = arguments?.getString("bundle_value2")

        requireActivity().findViewById<Toolbar>(R.id.toolbarMain)
            .setNavigationOnClickListener(FragmentClickListener(this))
        _binding.forgotPasswordButton.setOnClickListener(ScreenClickListener(this))

        return _binding.root
    }
    
    fun showErrorDialog(message: String) {
        AlertDialogFactory.create(
            requireContext(), AppNameProvider.getAppName(requireContext()), message
        )
            .setPositiveButton(R.string.button_ok, DialogResultListener {})
            .create().show()
    }
    
}
