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
import app.bravevel.ScreenClickListener
import app.bravevel.SortAndPublishAction
import app.bravevel.TagListCallback
import app.bravevel.TrackListViewModel2
import app.binding.AbstractListBinding as TrackListBinding
import com.garnerex.app.android.jfyaudioeditor.R
import com.parse.ParseObject
import com.parse.ParseQuery

/**
 * A fragment to display list of store sound effect sub catalogs
 */
class SoundEffectSubCatalogFragment : Fragment() {

    /**
     * View model with the list of store catalog items
     */
    val viewModel: TrackListViewModel2 by viewModels()

    /**
     * Binding for the sub catalog layout
     */
    lateinit var _binding: TrackListBinding

    /**
     * Create view, set custom navigation click listener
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

        // The returned view is ignored; this fragment builds its own view from the binding below.
        super.onCreateView(inflater,
            container,
            savedInstanceState)

        // define custom navigation click listener
        val toolbar = requireActivity()
            .findViewById<Toolbar>(R.id.toolbarMain)
        // The toolbar belongs to the hosting activity, so each screen that opens replaces this
        // listener with its own.
        toolbar.setNavigationOnClickListener(FragmentClickListener(
            this))

        // inflate view using databinding
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_sound_effect_subcatalog,
            container,
            false
        )

        // attach lifecycle owner
        _binding.lifecycleOwner = viewLifecycleOwner

        // catalog filter passed in the arguments
        viewModel.filterText = arguments?.getString("bundle_value")

        // define on click listeners for list fragment buttons
        _binding.refreshButton.setOnClickListener(ScreenClickListener(this))

        // observe the loaded items
        viewModel.items.observe(viewLifecycleOwner,
            CallbackDispatcher(this))

        // define on click listener for list items
        _binding.listView.onItemClickListener =
            CatalogItemClickListener(this)

        // perform load of items
        loadSubCatalogs()

        return _binding.root
    }

    /**
     * Query the sub catalogs of the current parent catalog, or the top
     * level catalogs when there is none, sorted by sort_id.
     */
    fun loadSubCatalogs() {
        // A null filter means no parent catalog was passed in the arguments, which selects the top
        // level catalogs.
        val filterText = viewModel.filterText

        // Results are handed to the view model through this action, and the observer on items then
        // redraws the list.
        val mainCallback = SortAndPublishAction(viewModel)

        // query the sound effect catalogs
        val query = ParseQuery.getQuery<ParseObject>(
            "SoundEffectCatelog"
        )

        // filter by parent catalog, or take the catalogs without a parent
        filterText?.let {
            // A pointer built only from the object id is enough to compare against the parent
            // field; nothing is fetched.
            val parent = ParseObject.createWithoutData(
                "SoundEffectCatelog",
                filterText)
            // The let block returns the query, which is never null, so the run branch is taken
            // only when the filter is null.
            query.whereEqualTo(
                "parent",
                parent
            )
        } ?: run {
            // Top level catalogs are the ones with no parent field at all.
            query.whereDoesNotExist(
                "parent")
        }

        // sort ascending by "sort_id" field
        query.orderByAscending("sort_id")
            .findInBackground(TagListCallback(mainCallback))
    }

}
