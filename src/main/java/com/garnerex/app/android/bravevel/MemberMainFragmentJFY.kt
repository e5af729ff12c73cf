/*
 * Routes between the member screens of the _jfy navigation graph and has no interface logic of its
 * own. Once the view exists, it checks the current Parse user. A missing or anonymous user goes to
 * the _jfy sign-in screen, and anyone else goes to the _jfy info screen. The fragment's own
 * arguments, which may be null, are forwarded so flags such as bundle_is_restore_transaction reach
 * the next screen.
 */
package com.garnerex.app.android.bravevel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.binding.SecondaryConstraintRootBindingBase
import com.garnerex.app.android.jfyaudioeditor.R
import com.parse.ParseAnonymousUtils
import com.parse.ParseUser

class MemberMainFragmentJFY : Fragment() {

    private lateinit var binding: SecondaryConstraintRootBindingBase

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_member_main_jfy, container,
            false
        )
        // Inflated only so the navigation host has a view before the redirect.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * Because this redirects every time the view is created, the target screens pop this
     * destination inclusively on back.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val arguments: Bundle? = arguments
        when {
            // An anonymous-linked user is treated like no user and sent to sign-in. Only a
            // registered user reaches info.
            ParseUser.getCurrentUser() == null || ParseAnonymousUtils.isLinked(
                ParseUser.getCurrentUser()
            ) -> {
                val navController =
                    findNavController()
                navController.navigate(
                    R.id.action_navigation_member_main_jfy_to_navigation_member_signin_jfy,
                    arguments,
                    null
                )
            }
            else -> {
                val navController =
                    findNavController()
                // Null NavOptions leaves the action's defaults in place.
                navController.navigate(
                    R.id.action_navigation_member_main_jfy_to_navigation_member_info_jfy,
                    arguments,
                    null
                )
            }
        }
    }
}
