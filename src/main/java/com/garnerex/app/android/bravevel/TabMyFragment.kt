/*
 * Builds the "My" tab from its data-bound layout: it binds a fragment-scoped DurationViewModel,
 * gives each of thirteen rows a click listener, and seeds the model's duration with the app's
 * cache size each time the view is created. getMyViewModel hands out that same model instance.
 */
package com.garnerex.app.android.bravevel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.binding.SettingsBinding
import app.bravevel.AppNameProvider
import app.bravevel.DurationViewModel
import app.bravevel.TabMyClickListener
import app.bravevel.TabMyClickListener2
import com.garnerex.app.android.jfyaudioeditor.R

/**
 * The "My" tab: account, upgrade, restore, settings, cache, contact, recommend, privacy, terms,
 * about and update rows; its view model holds the cache size.
 */
class TabMyFragment : Fragment() {
    lateinit var binding: SettingsBinding
    /**
     * viewModels() scopes this model to the fragment, not the activity, so it is not shared with
     * other screens and outlives a recreated view.
     */
    private val tabViewModel: DurationViewModel by viewModels()

    fun getMyViewModel(): DurationViewModel = tabViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab_my, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // The layout reads the cache size from this model's duration, and with the lifecycle owner
        // set it redraws when that value changes.
        binding.setViewModel(tabViewModel)

        // TabMyClickListener takes indexes 0 to 6 and TabMyClickListener2 takes 0 to 5, so each
        // class and index pair is used by one row only.
        binding.lineAccountInfo.setOnClickListener(TabMyClickListener(this, 0))
        binding.lineAbout.setOnClickListener(TabMyClickListener(this, 1))
        binding.lineUpgradeToPro.setOnClickListener(TabMyClickListener(this, 2))
        binding.lineSettings.setOnClickListener(TabMyClickListener(this, 3))
        binding.lineContactUs.setOnClickListener(TabMyClickListener(this, 4))
        binding.lineRecommendAppToWeiXinFriends.setOnClickListener(TabMyClickListener(this, 5))
        binding.linePrivacyPolicy.setOnClickListener(TabMyClickListener(this, 6))
        binding.lineTermsOfServices.setOnClickListener(TabMyClickListener2(this, 0))
        binding.lineUpdate.setOnClickListener(TabMyClickListener2(this, 1))
        binding.lineRestoreTransaction.setOnClickListener(TabMyClickListener2(this, 2))
        binding.lineClearCache.setOnClickListener(TabMyClickListener2(this, 3))
        binding.lineRecommendApp.setOnClickListener(TabMyClickListener2(this, 4))
        binding.lineRecommendAppToWeiXinTimeline.setOnClickListener(TabMyClickListener2(this, 5))

        // Written with value on the main thread, so the size is in place when the view is
        // returned; it is read again only on the next onCreateView.
        tabViewModel.duration.value = AppNameProvider.getCacheSize(requireContext())
        return binding.root
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
