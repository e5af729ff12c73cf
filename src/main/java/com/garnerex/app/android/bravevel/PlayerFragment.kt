package com.garnerex.app.android.bravevel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import app.binding.BaseWaveEditorBinding
import app.bravevel.CallbackDispatcher
import app.bravevel.ObserverCallback
import app.bravevel.PlayerClickListener
import app.bravevel.PlayerClickListener2
import app.bravevel.PlayerViewModel
import com.garnerex.app.android.jfyaudioeditor.R
import com.garnerex.library.android.gtaudioeditorlibrary.JGTBraveVelLib
import java.io.File

/**
 * Plays one downloaded sound effect (bundle_value3 1) or sound track (2) from its local path
 * (bundle_value). Adds its own action view to the shared activity toolbar and removes it again
 * when the view is destroyed.
 */
class PlayerFragment : Fragment() {

    val playerViewModel: PlayerViewModel by viewModels()
    lateinit var binding: BaseWaveEditorBinding
    private lateinit var toolbarActionView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fileName = arguments?.getString("bundle_value")
        playerViewModel.fileName.value = fileName
        playerViewModel.statusText.value = arguments?.getString("bundle_value2")
        // getInt returns 0 for a missing key, not 1. The ?: only applies when arguments itself is
        // null.
        playerViewModel.channelMode = arguments?.getInt("bundle_value3") ?: 1
        // The total time is shown before playing starts.
        if (fileName != null && File(fileName).exists()) {
            playerViewModel.durationSeconds.value = JGTBraveVelLib.getInstance().GetAudioFileDuration(fileName)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_player, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(playerViewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolBar = requireActivity().findViewById<Toolbar>(R.id.toolbarMain)
        // Inflated without a parent, so the root's layout parameters are dropped and the toolbar
        // applies its defaults.
        toolbarActionView = requireActivity().layoutInflater.inflate(R.layout.action_toolbar_player, null)
        // Every onViewCreated adds a new view, and onDestroyView removes it, so the two must stay
        // paired.
        toolBar.addView(toolbarActionView)
        // Replaces the activity toolbar's Up listener while this screen is shown.
        toolBar.setNavigationOnClickListener(PlayerClickListener2(this, 0))
        toolbarActionView.findViewById<Button>(R.id.button_use).setOnClickListener(PlayerClickListener(this, 0))

        binding.waveDisplayView.displayMode = 0
        // The binding hands the button_pause view over as buttonPlay and button_play as
        // buttonPause; the listeners and the status observer follow the views.
        binding.buttonPause.setOnClickListener(PlayerClickListener2(this, 1))
        binding.buttonPlay.setOnClickListener(PlayerClickListener(this, 1))
        binding.buttonStop.setOnClickListener(PlayerClickListener2(this, 2))

        // Observers tied to the view lifecycle stop when the view is destroyed, not when the
        // fragment is.
        playerViewModel.playerStatus.observe(viewLifecycleOwner, CallbackDispatcher(this))
        playerViewModel.dataReady.observe(viewLifecycleOwner, ObserverCallback(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val toolBar = requireActivity().findViewById<Toolbar>(R.id.toolbarMain)
        // removeView needs the same instance that was added, so it is kept in a field.
        toolBar.removeView(toolbarActionView)
        // Leaving the screen ends its playback.
        stopPlayer()
    }

    /**
     * Stops and closes the player; on success the position and the wave view are cleared.
     */
    fun stopPlayer() {
        // 0 means success. Any other result leaves the position and the wave view as they were.
        if (playerViewModel.stopPlayback(true) == 0) {
            playerViewModel.positionSeconds.value = 0.0
            binding.waveDisplayView.reset()
            binding.waveDisplayView.invalidate()
        }
    }

    /**
     * Stops playback and leaves the player.
     */
    fun closePlayer() {
        stopPlayer()
        NavHostFragment.findNavController(this).navigateUp()
    }

}
