/*
 * Shows the store's main screen, binding its layout to a SubscriptionViewModel taken from the
 * hosting activity's store, so any fragment that resolves it the same way shares one instance.
 * onCreateView wires the toolbar, the back press and two buttons to listener objects, and observes
 * isSubscribed through ObserverCallback for as long as the view lives. onPause and onResume toggle
 * the activity's ad container through setAdVisibility, which reads the latest subscription value.
 */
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
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.bravevel.ObserverCallback
import app.bravevel.ScreenClickListener
import app.bravevel.StoreMainJfyClickListener
import app.bravevel.SubscriptionViewModel
import app.binding.BuyButtonsBindingBase
import com.garnerex.app.android.jfyaudioeditor.R
import androidx.navigation.fragment.NavHostFragment as FragmentNavigation

class StoreMainFragmentJFY : Fragment() {

    lateinit var _binding: BuyButtonsBindingBase

    /**
     * Resolved lazily on first access, which here is onCreateView, through the activity store and
     * factory suppliers below; both call requireActivity, so the fragment must already be attached
     * by then.
     */
    val sharedViewModel by createViewModelLazy(
        SubscriptionViewModel::class,
        ViewModelStoreSupplier(this),
        ViewModelFactorySupplier(this)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_store_main_jfy,
            container,
            false
        )
        // Lets LiveData-backed expressions in the layout refresh only while the view lifecycle is
        // active.
        _binding.lifecycleOwner = viewLifecycleOwner
        _binding.setViewModel(sharedViewModel)
        // The toolbar belongs to the activity, not to this layout; its navigation icon gets a
        // listener built with DEFAULT_MODE, while firstButton below gets mode 1.
        requireActivity().findViewById<Toolbar>(R.id.toolbarMain)
            .setNavigationOnClickListener(StoreMainJfyClickListener(this, DEFAULT_MODE))
        // Override the back action.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The callback is tied to viewLifecycleOwner, so it is removed when the view is
                // destroyed and added again on each onCreateView; while it is enabled it takes the
                // back press from the activity and goes up one destination instead.
                FragmentNavigation.findNavController(this@StoreMainFragmentJFY).navigateUp()
            }
        })
        _binding.secondButton.setOnClickListener(ScreenClickListener(this))
        _binding.firstButton.setOnClickListener(StoreMainJfyClickListener(this, 1))
        // Observation stops on its own when the view lifecycle ends.
        sharedViewModel.isSubscribed.observe(
            viewLifecycleOwner,
            ObserverCallback(
                this
            )
        )
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // With false, setAdVisibility shows the container unless isSubscribed is true.
        setAdVisibility(false)
    }



    override fun onResume() {
        super.onResume()
        // With true, setAdVisibility hides the container whatever the subscription state.
        setAdVisibility(true)
    }

    /**
     * Looks the container up in the activity and does nothing if the current layout has none.
     * pause true always hides it; pause false shows it unless isSubscribed holds true, so a null
     * value, before the LiveData is set, counts as not subscribed.
     */
    fun setAdVisibility(pause: Boolean) {
        val adViewContainer = requireActivity().findViewById<RelativeLayout>(
            R.id.adViewContainer
        )
        if (adViewContainer != null) {
            if (pause) {
                adViewContainer.setVisibility(View.GONE)
            } else {
                val isSubscribed = sharedViewModel.isSubscribed.value
                if (isSubscribed != null && isSubscribed) {
                    adViewContainer.setVisibility(View.GONE)
                } else {
                    adViewContainer.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

    // Supplies the view model store of the hosting activity.
    private class ViewModelStoreSupplier(private val fragment: Fragment) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            return fragment.requireActivity().viewModelStore
        }
    }

    // Supplies the default view model factory of the hosting activity.
    private class ViewModelFactorySupplier(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            return fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
