package com.garnerex.app.android.bravevel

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
import app.bravevel.FragmentClickListener
import app.bravevel.ItemListViewModel
import app.bravevel.ParseCategoryCallback
import app.bravevel.ScreenClickListener
import app.bravevel.SortListCallback
import app.binding.ListButtonBindingBase as StoreListBinding
import com.garnerex.app.android.jfyaudioeditor.R
import com.parse.ParseObject
import com.parse.ParseQuery

/**
 * A fragment to display list of store sound track catalogs
 */
class SoundTrackCatalogFragment : Fragment() {

    /**
     * View model with the list of store catalog items
     */
    val viewModel: ItemListViewModel by viewModels()

    /**
     * Binding for sound track catalog layout
     */
    lateinit var _binding: StoreListBinding

    /**
     * Inflate the xml file and setup the list view view listeners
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

        // The returned view is ignored; the fragment returns the root of its own binding.
        super.onCreateView(inflater,
            container,
            savedInstanceState)

        // define custom navigation click listener
        val toolbar = requireActivity()
            .findViewById<Toolbar>(R.id.toolbarMain)
        // The toolbar is owned by the activity, so setting this listener replaces the one set by
        // the previous screen.
        toolbar.setNavigationOnClickListener(FragmentClickListener(this))

        // inflate list button binding class
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_sound_track_catalog,
            container,
            false
        )

        // attach lifecycle owner
        _binding.lifecycleOwner = viewLifecycleOwner

        // define on click listeners for list fragment buttons
        _binding.buttonRefresh.setOnClickListener(ScreenClickListener(this))

        // observe the loaded items
        viewModel.items.observe(viewLifecycleOwner,
            CallbackDispatcher(this))

        // define on click listener for list items
        _binding.listView.onItemClickListener =
            CatalogItemClickListener(this)

        // perform load of items
        loadSoundTrackCatalogs()

        // Loading has already started here; results arrive later through the items observer.
        return _binding.root
    }

    /**
     * Query the top level sound track catalogs, sorted by sort_id.
     */
    fun loadSoundTrackCatalogs() {
        // Sorted categories are published to the view model, which updates the observed items.
        val categoryCallback = SortListCallback(
            viewModel)
        // The outer callback receives the raw query result and hands it to the sorting callback.
        val callback = ParseCategoryCallback(
            categoryCallback)

        // query the sound track catalogs
        val query = ParseQuery.getQuery<ParseObject>(
            "SoundTrackCatelog"
        )

        // only catalogs without a parent
        query.whereDoesNotExist(
            "parent"
        ).orderByAscending("sort_id")
            .findInBackground(callback)
    }

}
