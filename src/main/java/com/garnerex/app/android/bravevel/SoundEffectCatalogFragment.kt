/*
 * Shows the top level of a sound effect catalog fetched from a Parse backend. loadCatalog queries
 * the catalog class for objects with no "parent", sorted by sort_id. The results pass through
 * TagListCallback into RemoteRecordListCallback, which is given the view model. The view model's
 * items are observed by CallbackDispatcher, and clicks on the list go to CatalogItemClickListener.
 */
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
import app.bravevel.RemoteRecordListCallback
import app.bravevel.ScreenClickListener
import app.bravevel.TagListCallback
import app.bravevel.TrackListViewModel2 as TrackListViewModel
import app.binding.ListBinding
import com.garnerex.app.android.jfyaudioeditor.R
import com.parse.ParseObject
import com.parse.ParseQuery

class SoundEffectCatalogFragment : Fragment()
{
    lateinit var binding: ListBinding
	val viewModel: TrackListViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val toolBar = requireActivity().findViewById<Toolbar>(R.id.toolbarMain)
        val fragmentClickListener = FragmentClickListener(this)
        // The toolbar navigation uses FragmentClickListener, while the action button below uses
        // ScreenClickListener.
        toolBar.setNavigationOnClickListener(fragmentClickListener)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sound_effect_catalog, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        val screenClickListener = ScreenClickListener(this)
        binding.actionButton.setOnClickListener(screenClickListener)

        val callback = CallbackDispatcher(this)
        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed even
        // though the view model lives on.
        viewModel.items.observe(viewLifecycleOwner, callback)

        binding.itemList.apply {
            onItemClickListener = CatalogItemClickListener(this@SoundEffectCatalogFragment)
        }

        // The catalog is queried each time the view is created, so returning to this screen
        // fetches it again.
        loadCatalog()

        return binding.root
    }

    fun loadCatalog()
    {
        val block = RemoteRecordListCallback(viewModel)
        val catalogRootListClass = "SoundEffectCatelog"
        val findInBackgroundCallback = TagListCallback(block)
        // Objects that have no "parent" field are the catalog roots, and findInBackground runs the
        // query off the calling thread before handing the results to the callback.
        ParseQuery.getQuery<ParseObject>(catalogRootListClass)
            .whereDoesNotExist("parent")
            .orderByAscending("sort_id")
            .findInBackground(findInBackgroundCallback)
    }

}
