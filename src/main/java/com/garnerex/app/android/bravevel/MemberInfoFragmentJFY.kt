/*
 * Shows the member's license screen and starts a license check each time its view is built. The
 * layout is bound to a fragment-scoped MainViewModel, and subscription state comes from the
 * SubscriptionViewModel shared with the host activity. The toolbar, back press and three buttons
 * are handed to listener objects built from this fragment and an integer index. A Parse Cloud
 * function looks up the latest license, and a successful result makes the shared view model
 * refresh its expiry. Signed-out or anonymous users get a permission error through the same
 * callback instead.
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
import com.garnerex.app.android.jfyaudioeditor.R
import app.binding.LicenseInfoBinding
import app.bravevel.CallbackDispatcher
import app.bravevel.LicenseCheckCallback
import app.bravevel.LogOutObserver
import app.bravevel.MainViewModel
import app.bravevel.MemberClickListener
import app.bravevel.MemberInfoActionListener as MemberInfoClickListener2
import app.bravevel.ParseFunctionCallback
import app.bravevel.SubscriptionViewModel
import com.parse.ParseAnonymousUtils
import com.parse.ParseCloud
import com.parse.ParseUser
import java.util.HashMap

class MemberInfoFragmentJFY : Fragment() {

    lateinit var binding: LicenseInfoBinding

    /**
     * Scoped to the activity, so the isSubscribed and expiredTimeStamp values observed here are
     * the same instance other fragments of that activity see.
     */
    val dataViewModel: SubscriptionViewModel by activityViewModels()

    /**
     * Scoped to this fragment, so it is cleared when the fragment is destroyed.
     */
    private val actionsViewModel: MainViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_member_info_jfy, container, false
        )
        binding.setViewModel(actionsViewModel)
        // Bound LiveData only updates views while this view lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        // The toolbar belongs to the activity, so its navigation listener is replaced each time
        // this view is created.
        requireActivity().findViewById<Toolbar>(R.id.toolbarMain)
            .setNavigationOnClickListener(MemberClickListener(this, 0))
        // Registered against the view lifecycle, so the callback is removed when the view is
        // destroyed and does not pile up on re-creation.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val navController = this@MemberInfoFragmentJFY.findNavController()
                    // Inclusive pop removes navigation_member_main_jfy too, so the back press does
                    // not land on the routing screen, which would redirect again.
                    navController.popBackStack(R.id.navigation_member_main_jfy, true)
                }
            }
        )
        // Both observers stop with the view lifecycle.
        dataViewModel.isSubscribed.observe(viewLifecycleOwner, CallbackDispatcher(this))
        dataViewModel.expiredTimeStamp.observe(viewLifecycleOwner, LogOutObserver(this, 0))
        binding.upgradeButton.setOnClickListener(
            MemberInfoClickListener2(
                this,
                0
            )
        )
        binding.refreshImage.setOnClickListener(MemberClickListener(this, 1))
        binding.logoutButton.setOnClickListener(
            MemberInfoClickListener2(
                this,
                1
            )
        )

        val context = requireContext()
        // Whatever the outcome, refreshImage is enabled again. Only success true with a null error
        // refreshes expiry, so success false or any error just re-enables it.
        val licenseCallback = LicenseCheckCallback({ success: Boolean, error: Error? ->
            binding.refreshImage.isEnabled = true
            if (error == null && success) {
                dataViewModel.refreshExpiry()
            }
        }, context)
        // Only a signed-in, non-anonymous user may look up the license.
        if (ParseUser.getCurrentUser() == null || ParseAnonymousUtils.isLinked(ParseUser.getCurrentUser())) {
            // Reusing the callback keeps one exit path: refreshImage is re-enabled and no expiry
            // refresh happens.
            licenseCallback.invoke(null, Error("Permission denied."))
        } else {
            // Both the product identifier and the platform value are sent as strings.
            val params = HashMap<String, String>()
            params["product_identifier"] = "com.example.app.android.bravevel.sample.iap.pro.yearly"
            params["platform"] = "3"
            // The call runs in the background and reports through ParseFunctionCallback, which
            // wraps licenseCallback.
            ParseCloud.callFunctionInBackground(
                "get_last_license",
                params,
                ParseFunctionCallback(licenseCallback, 1)
            )
        }

        return binding.root
    }

    /**
     * All setup happens in onCreateView, and this override adds nothing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }
}
