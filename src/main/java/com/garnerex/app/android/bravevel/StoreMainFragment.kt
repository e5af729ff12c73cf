package com.garnerex.app.android.bravevel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.bravevel.ObserverCallback
import app.bravevel.ScreenClickListener
import app.bravevel.StoreMainClickListener
import app.bravevel.SubscriptionViewModel
import app.binding.ActionBindingBase as ActionLayoutBinding
import com.garnerex.app.android.jfyaudioeditor.R

/** Fragment class displays the main store screen **/
class StoreMainFragment : Fragment() {

    /**
     * Subscription view model shared with the hosting activity
     */
    val viewModel: SubscriptionViewModel by activityViewModels()

    /**
     * Binding for layout
     */
    lateinit var _binding: ActionLayoutBinding

    /**
     * Inflate Xml view, assign click listeners to toolbar and buttons
     * to respond to button presses
     *
     * @param inflater           Inflater
     * @param container          Container
     * @param savedInstanceState Saved instance state
     * @return Root view
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // call parent method
        super.onCreateView(inflater, container, savedInstanceState)

        // inflate the view using the binding class
        _binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_store_main,
            container, false)

        // pass binding class an instance of the subscription view model
        _binding.lifecycleOwner = viewLifecycleOwner
        // The view model is scoped to the activity, so the subscription state is shared with other
        // screens in it.
        _binding.setViewModel(viewModel)

        // define custom navigation click listener
        val toolbar = requireActivity().findViewById<Toolbar>(R.id.toolbarMain)
        // The second argument selects the action; the first button uses 1 with the same listener
        // type.
        toolbar.setNavigationOnClickListener(
            StoreMainClickListener(this,
                0))

        // navigate up on back press
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // Tied to the view lifecycle, so the callback is removed when this view is
                // destroyed.
                override fun handleOnBackPressed() {
                    // Back press moves up the navigation graph instead of using the default back
                    // behaviour.
                    findNavController().navigateUp()
                }
            })

        // define on click listeners for the buttons
        _binding.secondButton.setOnClickListener(ScreenClickListener(this))

        // The index 1 tells this listener which action to take, unlike the 0 used for the toolbar.
        _binding.firstButton.setOnClickListener(StoreMainClickListener(
            this, 1
        ))

        // observe the subscription state
        viewModel.isSubscribed.observe(viewLifecycleOwner,
            ObserverCallback(this))

        // return the view
        return _binding.root
    }

    /**
     * This override only calls the parent and adds no behaviour.
     */
    override fun onStart() {
        super.onStart()
    }

    /**
     * The ad container belongs to the activity, so leaving this screen shows it again, unless the
     * user is subscribed.
     */
    override fun onPause() {
        super.onPause()
        updateAdVisibility(false)
    }

    /**
     * The ad container is hidden while this screen is in front.
     */
    override fun onResume() {
        super.onResume()
        updateAdVisibility(true)
    }

    /**
     * Hides the ad container, or shows it when not hiding and the user
     * is not subscribed.
     */
    fun updateAdVisibility(hide: Boolean) {
        // Safely find the ad container by ID from the hosting Activity
        val adView = requireActivity().findViewById<RelativeLayout>(
            R.id.adViewContainer
        )

        // Ensure adView is not null before interacting with it
        adView?.let { ad ->
            if (hide) {
                // Hiding always wins, whatever the subscription state.
                ad.visibility = View.GONE
            }
            else {
                // A null value counts as not subscribed, so ads show until the state is known to
                // be true.
                if (viewModel.isSubscribed.value != true) {
                    // Only reached when not hiding and the subscription is not confirmed.
                    ad.visibility = View.VISIBLE
                } else {
                    // Subscribed users never see the ad container on this screen.
                    ad.visibility = View.GONE
                }
            }
        }
    }

}
