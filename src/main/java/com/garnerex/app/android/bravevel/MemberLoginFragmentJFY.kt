/*
 * Shows the sign-in screen for the _jfy navigation graph, with a fragment-scoped
 * OrderStateViewModel bound to its layout. A boolean argument decides whether the tip text is
 * visible. The toolbar, the back press and the sign-in, register and forgot-password buttons go to
 * listener objects built from this fragment and an integer index. showMessageDialog is public and
 * shows an OK-only alert titled with the app name.
 */
package com.garnerex.app.android.bravevel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.bravevel.AlertDialogFactory
import app.bravevel.AppNameProvider
import app.bravevel.DialogResultListener
import app.bravevel.LoginActionClickListener
import app.bravevel.LoginNavClickListener
import app.bravevel.OrderStateViewModel
import app.binding.AbstractFormBinding
import com.garnerex.app.android.jfyaudioeditor.R

class MemberLoginFragmentJFY : Fragment() {
    lateinit var binding: AbstractFormBinding

    /**
     * Scoped to this fragment, not shared with the activity.
     */
    val loginViewModel: OrderStateViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_member_login_jfy, container, false
        )
        binding.setViewModel(loginViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // A null bundle or a missing key gives false. For example, opening the screen with no
        // arguments hides tipText.
        val isRestoreTransaction =
            arguments?.getBoolean("bundle_is_restore_transaction") ?: false
        if (isRestoreTransaction) {
            binding.tipText.visibility = View.VISIBLE
        } else {
            // GONE removes tipText from the layout instead of leaving a blank gap.
            binding.tipText.visibility = View.GONE
        }
        // The toolbar is activity-owned, so this listener replaces the one set by whichever
        // fragment came before.
        requireActivity().findViewById<Toolbar>(R.id.toolbarMain)
            .setNavigationOnClickListener(LoginNavClickListener(this, 0))
        // The callback is tied to the view lifecycle so it does not outlive the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val navController = this@MemberLoginFragmentJFY.findNavController()
                    // Inclusive pop also removes navigation_member_main_jfy, so the back press
                    // leaves the member flow instead of returning to the redirecting screen.
                    navController.popBackStack(R.id.navigation_member_main_jfy, true)
                }
            }
        )
        // The sign-in and forgot-password buttons share one listener class, told apart by the
        // index.
        binding.signInButton.setOnClickListener(LoginActionClickListener(this, 0))
        binding.registerButton.setOnClickListener(
            LoginNavClickListener(
                this,
                1
            )
        )
        binding.forgotPasswordButton.setOnClickListener(
            LoginActionClickListener(
                this,
                1
            )
        )

        return binding.root
    }

    /**
     * requireContext throws if the fragment is detached, so callers must only use this while it is
     * attached.
     */
    fun showMessageDialog(message: String) {
        val appName = AppNameProvider.getAppName(requireContext())
        val alert = AlertDialogFactory.create(requireContext(), appName, message)
        // The OK button only dismisses the dialog.
        alert.setPositiveButton(
            R.string.button_ok,
            DialogResultListener {}
        )
        // The dialog is built and shown in one step.
        alert.create().show()
    }
}
