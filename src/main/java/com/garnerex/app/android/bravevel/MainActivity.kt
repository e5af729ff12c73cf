package com.garnerex.app.android.bravevel

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.binding.MainBinding
import app.bravevel.SubscriptionViewModel
import com.garnerex.app.android.jfyaudioeditor.R
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * The app's start: the toolbar as the action bar, the navigation host and the three bottom tabs
 * (editor, files, my), whose menu ids are the tab destinations' ids.
 */
class MainActivity : AppCompatActivity() {
    private val viewModel: SubscriptionViewModel by viewModels()
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new install shows the privacy tip first; its Agree button stores the flag and starts this activity again.
        if (!getSharedPreferences("gt_preference_name_audio_editor", MODE_PRIVATE).getBoolean("is_agree_privacy_policy", false)) {
            startActivity(Intent(this, PrivacyTipJFYActivity::class.java))
            finish()
            // Returning here stops the rest of onCreate from running on the finishing activity.
            return
        }
        val binding: MainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.setViewModel(viewModel)
        // Without a lifecycle owner the binding would not observe the view model's LiveData.
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        // All three tabs are top-level destinations, so none of them shows an Up arrow.
        val appBarConfiguration = AppBarConfiguration.Builder(
            R.id.navigation_editor, R.id.navigation_filemanager, R.id.navigation_my
        ).build()
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
        NavigationUI.setupWithNavController(findViewById<BottomNavigationView>(R.id.nav_view), navController)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Falls back to the default handling when the navigation graph has nothing to pop.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
