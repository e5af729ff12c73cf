/*
 * Shows the sign-in screen, with a fragment-scoped MessageViewModel bound to its layout. A boolean
 * argument decides whether an extra message line is shown. The toolbar, the back press and the
 * three buttons are wired to listener objects built from this fragment and an integer index.
 * showMessageDialog is public and shows an OK-only alert titled with the app name.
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
import app.bravevel.MemberLoginActionListener
import app.bravevel.MemberLoginNavListener as MemberLoginNavClickListener
import app.bravevel.MessageViewModel
import app.binding.CredentialsBinding
import com.garnerex.app.android.jfyaudioeditor.R

class MemberLoginFragment : Fragment() {
    lateinit var binding: CredentialsBinding

    /**
     * Scoped to this fragment, so it lives only as long as the fragment.
     */
    val loginViewModel: MessageViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_member_login, container, false
        )
        binding.setViewModel(loginViewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        // If there is no arguments bundle or the key is missing, the result is false. For example,
        // opening the screen with no arguments hides messageText.
        val isRestoreTransaction = arguments?.getBoolean("bundle_is_restore_transaction") ?: false
        if (isRestoreTransaction) {
            binding.messageText.visibility = View.VISIBLE
        } else {
            // GONE frees the text's layout space as well as hiding it.
            binding.messageText.visibility = View.GONE
        }
        // The toolbar is shared with the activity, so this listener replaces whatever listener was
        // set before.
        requireActivity().findViewById<Toolbar>(R.id.toolbarMain)
            .setNavigationOnClickListener(MemberLoginNavClickListener(this, 0))
        // Tied to the view lifecycle, so the callback goes away with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val navController = this@MemberLoginFragment.findNavController()
                    // Inclusive pop also removes navigation_member_main, skipping the routing
                    // screen that would redirect again.
                    navController.popBackStack(R.id.navigation_member_main, true)
                }
            }
        )
        // Two listener classes are used, and the integer chooses the action within each class.
        binding.thirdButton.setOnClickListener(MemberLoginActionListener(this, 0))
        binding.secondButton.setOnClickListener(MemberLoginNavClickListener(this, 1))
        binding.firstButton.setOnClickListener(
            MemberLoginActionListener(
                this,
                1
            )
        )

        return binding.root
    }

    /**
     * Calls requireContext, which throws if the fragment is not attached, so call this only while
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
        // The builder is turned into a dialog and shown at once.
        alert.create().show()
    }
}
