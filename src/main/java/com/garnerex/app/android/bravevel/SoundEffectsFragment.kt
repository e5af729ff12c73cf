package com.garnerex.app.android.bravevel

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.bravevel.CallbackDispatcher
import app.bravevel.CatalogItemClickListener
import app.bravevel.DownloadViewModel
import app.bravevel.FragmentClickListener
import app.bravevel.ScreenClickListener
import app.bravevel.SortedListCallback
import app.bravevel.SoundListCallback
import app.binding.ProgressListBindingBase as ItemListBinding
import com.garnerex.app.android.jfyaudioeditor.R
import com.parse.ParseObject
import com.parse.ParseQuery

/**
 * A fragment to display list of store sound effects
 */
class SoundEffectsFragment : Fragment() {

    /**
     * Download view model holds the list of sound effects shown on
     * this screen
     */
    val viewModel: DownloadViewModel by viewModels()

    /**
     * Binding for sound effects layout
     */
    lateinit var _binding: ItemListBinding

    /**
     * On create view, inflate the xml layout for fragment and assign
     * view listeners
     *
     * @param  inflater  LayoutInflater
     * @param  container Parent view
     * @param  savedInstanceState Bundle
     * @return View
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The returned view is ignored; the fragment uses the view inflated from its binding.
        super.onCreateView(inflater,
            container,
            savedInstanceState)

        // define custom navigation click listener
        val toolbar = requireActivity()
            .findViewById<Toolbar>(R.id.toolbarMain)
        // The toolbar is shared with the hosting activity, so the last screen to open owns its
        // navigation click.
        toolbar.setNavigationOnClickListener(FragmentClickListener(
            this))

        // inflate detail view using data binding
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_sound_effects,
            container,
            false
        )

        // pass binding class an instance of the item list view model
        _binding.lifecycleOwner = viewLifecycleOwner
        // The layout reads the list state directly from the view model, so it is set before any
        // load starts.
        _binding.setListModel(viewModel)

        // catalog id passed in the arguments
        viewModel.fileName = arguments?.getString("bundle_value")

        // define on click listeners for list fragment buttons
        _binding.refreshButton.setOnClickListener(ScreenClickListener(this))

        // observe the loaded sound effects
        viewModel.downloadedTracks.observe(viewLifecycleOwner,
            CallbackDispatcher(this))

        // define on click listener for list items
        _binding.listView.onItemClickListener =
            CatalogItemClickListener(this)

        // load the sound effect list
        loadSoundEffects()

        // return the view
        return _binding.root
    }

    /**
     * Query the sound effects of the current catalog, sorted by sort_id.
     */
    fun loadSoundEffects() {
        // The application context is passed to the callback because the callback outlives this
        // call.
        val app = viewModel.getApplication<Application>()
        // A null id here still builds a pointer, so a missing argument gives an invalid catalog
        // filter, not a skipped query.
        val fileName = viewModel.fileName

        // Sorted results reach downloadedTracks through this callback, and the observer above then
        // refreshes the list.
        val mainCallback = SortedListCallback(viewModel)

        // query the sound effects of the catalog
        val catelogItem = ParseObject.createWithoutData(
            "SoundEffectCatelog", fileName)
        // Sound effects point to their catalog through the catelog field, spelled as in the
        // schema.
        val query = ParseQuery.getQuery<ParseObject>(
            "SoundEffect").whereEqualTo(
            "catelog", catelogItem).orderByAscending("sort_id")
        // The final 0 marks a sound effect list; the sound tracks screen passes 1 to the same
        // callback.
        query.findInBackground(SoundListCallback(mainCallback, fileName, app, 0))
    }

}
