/*
 * Shows the member's license screen and refreshes the license state as soon as the view is built.
 * Subscription state lives in an activity-scoped SubscriptionViewModel, and LogoutHandler observes
 * its isSubscribed value while the view exists. A cloud call asks for the user's last license, and
 * a positive answer with no error triggers refreshExpiry on that shared model. Toolbar navigation,
 * upgrade and logout all go to MemberInfoClickListener, told apart by the integers 0, 1 and 2.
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
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.bravevel.EmptyViewModel
import app.bravevel.FragmentClickListener
import app.bravevel.LicenseCheckCallback2
import app.bravevel.LogoutHandler
import app.bravevel.MemberInfoClickListener
import app.bravevel.ParseFunctionCallback
import app.bravevel.SubscriptionViewModel
import app.binding.AbstractLicenseBinding
import com.garnerex.app.android.jfyaudioeditor.R
import com.parse.ParseAnonymousUtils
import com.parse.ParseCloud
import com.parse.ParseUser

class MemberInfoFragment : Fragment() {

    /**
     * activityViewModels keeps one instance per activity, so other fragments of the same activity
     * see the same subscription state; memberViewModel is tied to this fragment only.
     */
    val licenseViewModel: SubscriptionViewModel by activityViewModels()
    private val memberViewModel: EmptyViewModel by viewModels()

    lateinit var _binding: AbstractLicenseBinding

    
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
            R.layout.fragment_member_info,
            container,
            false
        )
        _binding.setViewModel(memberViewModel)
        _binding.lifecycleOwner = viewLifecycleOwner

        requireActivity().findViewById<Toolbar>(R.id.toolbarMain)
            .setNavigationOnClickListener(MemberInfoClickListener(this, ZERO))
        // Back leaves the member screens entirely
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().popBackStack(R.id.navigation_member_main, true)
                }
            }
        )
        // Observing with viewLifecycleOwner detaches LogoutHandler when the view is destroyed, so
        // recreating the view does not leave an older observer active.
        licenseViewModel.isSubscribed.observe(
            viewLifecycleOwner, LogoutHandler(
                this,
                ZERO
            )
        )
        _binding.upgradeButton.setOnClickListener(MemberInfoClickListener(this, 1))
        _binding.refreshButton.setOnClickListener(FragmentClickListener(this))
        _binding.logoutButton.setOnClickListener(
            MemberInfoClickListener(
                this,
                2
            )
        )
        // Fetch the last license of the signed-in user; missing or anonymous users are refused
        LicenseCheckCallback2({ it, error ->
            _binding.refreshButton.isEnabled = true
            // The refresh button is re-enabled whatever the outcome. Only a result with no error
            // and a true flag updates the expiry, so the refused path below, which passes an
            // Error, never does.
            if (error == null && it) {
                licenseViewModel.refreshExpiry()
            }
        }, requireContext()).let {
            if (null == ParseUser.getCurrentUser() || ParseAnonymousUtils.isLinked(ParseUser.getCurrentUser())) {
                it.invoke(
                    null,
                    Error("Permission denied.")
                )
            } else {
                // Runs the Parse cloud function asynchronously. The request map holds a product
                // identifier and a platform code, and ParseFunctionCallback receives the reply
                // along with the wrapped callback.
                ParseCloud.callFunctionInBackground("get_last_license", hashMapOf<String, String>().let {
                    it["product_identifier"] = "com.glorytimeslimited.app.android.zgzaudioeditor.iap.pro.yearly"
                    it["platform"] = "3"
                    it
                }, ParseFunctionCallback(it, 1))
            }
        }

        return _binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }
    
}
