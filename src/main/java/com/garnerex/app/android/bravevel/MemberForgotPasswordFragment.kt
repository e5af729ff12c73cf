/*
 * Shows the forgot-password form, inflated through data binding against a fragment-scoped
 * StatusTextViewModel. The activity toolbar's navigation button and the form button are wired to
 * click listeners that receive this fragment, and those listeners can call showErrorDialog to
 * report a failure. onCreateView must run before anything touches _binding, which is lateinit and
 * throws until it is assigned.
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
import app.bravevel.ScreenClickListener
import app.bravevel.StatusTextViewModel
import app.binding.BaseForgotPasswordBinding
import com.garnerex.app.android.jfyaudioeditor.R

class MemberForgotPasswordFragment : Fragment() {

    val viewModel: StatusTextViewModel by viewModels()

    lateinit var _binding: BaseForgotPasswordBinding

    
    companion object {
        const val ZERO = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the FragmentManager adds the returned root to the
        // container itself.
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_member_forgotpassword,
            container,
            false
        )
        _binding.setViewModel(viewModel)
        _binding.lifecycleOwner = viewLifecycleOwner
        requireActivity().findViewById<Toolbar>(R.id.toolbarMain)
            .setNavigationOnClickListener(FragmentClickListener(this))
        _binding.buttonForgotPassword.setOnClickListener(ScreenClickListener(this))

        return _binding.root
    }
    
    /**
     * The fragment must be attached, since requireContext throws otherwise; the OK button gets an
     * empty action, so pressing it only closes the dialog.
     */
    fun showErrorDialog(message: String) {
        AlertDialogFactory.create(
            requireContext(), AppNameProvider.getAppName(requireContext()), message
        )
            .setPositiveButton(R.string.button_ok, DialogResultListener {})
            .create().show()
    }
    
}
