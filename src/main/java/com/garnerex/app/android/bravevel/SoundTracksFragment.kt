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
import app.bravevel.DownloadViewModel2
import app.bravevel.FragmentClickListener
import app.bravevel.RemoteFileListCallback
import app.bravevel.ScreenClickListener
import app.bravevel.SoundListCallback
import app.binding.LoadingListBaseBinding as LoadingListBinding
import com.garnerex.app.android.jfyaudioeditor.R
import com.parse.ParseObject
import com.parse.ParseQuery

/**
 * A fragment to display list of store sound tracks
 */
class SoundTracksFragment : Fragment() {

    /**
     * Download view model holds the list of sound tracks shown on
     * this screen
     */
    val viewModel: DownloadViewModel2 by viewModels()

    /**
     * Binding for sound tracks layout
     */
    lateinit var _binding: LoadingListBinding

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
    ): View {

        // The returned view is ignored; the view comes from the binding below.
        super.onCreateView(inflater,
            container,
            savedInstanceState)

        // define custom navigation click listener
        val toolbar = requireActivity()
            .findViewById<Toolbar>(R.id.toolbarMain)
        // The toolbar is shared with the activity, so this listener replaces the previous screen's
        // handler.
        toolbar.setNavigationOnClickListener(
            FragmentClickListener(this))

        // inflate detail view
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_sound_tracks,
            container,
            false)

        // pass binding class an instance of the item list view model
        _binding.lifecycleOwner = viewLifecycleOwner
        // The layout binds to the view model directly, so it is set before loading starts.
        _binding.setViewModel(viewModel)

        // catalog id passed in the arguments
        viewModel.downloadUrl = arguments?.getString("bundle_value")

        // define on click listeners for list fragment buttons
        _binding.refreshButton.setOnClickListener(ScreenClickListener(this))

        // observe the loaded sound tracks
        viewModel.fileList.observe(viewLifecycleOwner,
            CallbackDispatcher(this))

        // define on click listener for list items
        _binding.listView.onItemClickListener =
            CatalogItemClickListener(this)

        // load the sound track list
        loadSoundTracks()

        // return the view
        return _binding.root
    }

    /**
     * Query the sound tracks of the current catalog, sorted by sort_id.
     */
    fun loadSoundTracks() {
        // The application context is kept for the callback, which runs after this call returns.
        val app = viewModel.getApplication<Application>()
        // This value is used as the catalog object id for the query below.
        val downloadUrl = viewModel.downloadUrl

        // invoke callback defined in view model
        val remoteFileListCallback = RemoteFileListCallback(
            viewModel)

        // query the sound tracks of the catalog
        val catelog = ParseObject.createWithoutData(
            "SoundTrackCatelog", downloadUrl)
        // Sound tracks point to their catalog through the catelog field, spelled as in the schema.
        val query = ParseQuery.getQuery<ParseObject>(
            "SoundTrack").whereEqualTo(
            "catelog", catelog).orderByAscending("sort_id")
        // The final 1 marks a sound track list; the sound effects screen passes 0 to the same
        // callback.
        query.findInBackground(SoundListCallback(remoteFileListCallback,
            downloadUrl, app, 1))
    }

}
