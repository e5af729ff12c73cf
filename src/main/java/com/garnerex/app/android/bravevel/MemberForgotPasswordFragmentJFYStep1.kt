/*
 * Shows the first forgot-password step, with a negative and a positive button bound to a
 * fragment-scoped TimerViewModel. The toolbar navigation button and the positive button both use
 * ForgotPasswordClickListener and are told apart only by the integer passed with this fragment:
 * ZERO for navigation and 1 for positive. The negative button goes to FragmentClickListener
 * instead, and showErrorDialog lets these listeners report failures.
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
import app.bravevel.ForgotPasswordClickListener
import app.bravevel.TimerViewModel
import app.binding.BaseDialogButtonsBinding
import com.garnerex.app.android.jfyaudioeditor.R

class MemberForgotPasswordFragmentJFYStep1 : Fragment() {

    val viewModel: TimerViewModel by viewModels()

    lateinit var _binding: BaseDialogButtonsBinding

    
    companion object {
        const val ZERO = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(
            inflater,
            container,
            savedInstanceState
        )
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_member_forgotpassword_jfy_step1,
            container,
            false
        )
        _binding.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData-backed expressions in the layout would not update,
        // and the view's owner stops that observation when the view is destroyed.
        _binding.lifecycleOwner = viewLifecycleOwner

        // The toolbar belongs to the activity layout, so its navigation listener is replaced each
        // time one of these fragments creates its view. The activity must contain toolbarMain, or
        // this call fails on null.
        requireActivity().findViewById<Toolbar>(R.id.toolbarMain)
            .setNavigationOnClickListener(ForgotPasswordClickListener(this, ZERO))
        _binding.buttonNegative.setOnClickListener(FragmentClickListener(this))
        _binding.buttonPositive.setOnClickListener(
            ForgotPasswordClickListener(
                this,
                1
            )
        )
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
