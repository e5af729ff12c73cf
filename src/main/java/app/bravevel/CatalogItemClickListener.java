/*
 * Routes list taps on five catalog screens to the next navigation step, chosen by which fragment
 * built the listener. Each constructor stores a fixed kind code with its fragment, and onItemClick
 * switches on that code. The three catalog screens read the tapped entry from their view model's
 * LiveData list and navigate onward with its id in a Bundle. The two list screens either open the
 * player on a file already in the app cache or start an asynchronous OkHttp download into that
 * cache. Navigation goes through the fragment's NavController, so the fragment must sit inside a
 * navigation host.
 */
package app.bravevel;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.garnerex.app.android.bravevel.SoundEffectCatalogFragment;
import com.garnerex.app.android.bravevel.SoundEffectSubCatalogFragment;
import com.garnerex.app.android.bravevel.SoundEffectsFragment;
import com.garnerex.app.android.bravevel.SoundTrackCatalogFragment;
import com.garnerex.app.android.bravevel.SoundTracksFragment;
import com.garnerex.app.android.jfyaudioeditor.R;

import kotlin.jvm.internal.Ref;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves all five screens: the kind/target pair set by the chosen constructor decides
 * which branch of onItemClick runs.
 */
public final class CatalogItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Kind code: 0 sound effect catalog, 1 sound effect sub-catalog, 2 sound effects list, 3 sound
     * track catalog, 4 sound tracks list; onItemClick treats any value other than 0 to 3 as 4.
     */
    public final int kind;
    /**
     * Fragment the listener acts for; its runtime type always matches kind because each
     * constructor sets both together, so the casts in onItemClick hold.
     */
    public final Object target;

    /**
     * Each constructor takes a different fragment type and pins the matching kind; overload
     * resolution picks it from the argument's static type.
     */
    public CatalogItemClickListener(SoundEffectCatalogFragment soundEffectCatalogFragment) {
        this.kind = 0;
        this.target = soundEffectCatalogFragment;
    }

    public CatalogItemClickListener(SoundEffectSubCatalogFragment soundEffectSubCatalogFragment) {
        this.kind = 1;
        this.target = soundEffectSubCatalogFragment;
    }

    public CatalogItemClickListener(SoundEffectsFragment soundEffectsFragment) {
        this.kind = 2;
        this.target = soundEffectsFragment;
    }

    public CatalogItemClickListener(SoundTrackCatalogFragment soundTrackCatalogFragment) {
        this.kind = 3;
        this.target = soundTrackCatalogFragment;
    }

    public CatalogItemClickListener(SoundTracksFragment soundTracksFragment) {
        this.kind = 4;
        this.target = soundTracksFragment;
    }

    /**
     * Called by the AdapterView for each tap; every branch does nothing when the backing LiveData
     * has no value yet or the entry at the tapped position is null.
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (this.kind) {
            case 0: {
                SoundEffectCatalogFragment fragment = (SoundEffectCatalogFragment) this.target;
                // Throws if the stored fragment is null, before any list access.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // position indexes the view model's list directly, so the adapter must show
                // exactly that list in the same order; a position past its end throws
                // IndexOutOfBoundsException.
                ArrayList<LocalizedLabel> fileItems = fragment.getViewModel().items.getValue();
                LocalizedLabel item = fileItems == null ? null : fileItems.get(position);
                if (item != null) {
                    // The entry's id is what the sub-catalog screen receives under the key
                    // "bundle_value".
                    String title = item.id;
                    Bundle bundle = new Bundle();
                    // Add data to the bundle
                    bundle.putString("bundle_value", title);
                    // Go to sound effect subcatalog screen
                    NavController findNavController = NavHostFragment.findNavController(fragment);
                    Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
                    // The action id must be declared from the current destination in the
                    // navigation graph or navigate throws; null NavOptions keeps the graph's
                    // defaults.
                    findNavController.navigate(R.id.action_navigation_sound_effect_catalog_to_navigation_sound_effect_subcatalog, bundle, null);
                }
                return;
            }
            case 1: {
                SoundEffectSubCatalogFragment fragment = (SoundEffectSubCatalogFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Same lookup as the catalog case, against the sub-catalog's own view model.
                ArrayList<LocalizedLabel> fileItems = fragment.getViewModel().items.getValue();
                LocalizedLabel item = fileItems == null ? null : fileItems.get(position);
                if (item != null) {
                    String title = item.id;
                    Bundle bundle = new Bundle();
                    // Add data to the bundle
                    bundle.putString("bundle_value", title);
                    // Go to sound effects screen
                    NavController findNavController = NavHostFragment.findNavController(fragment);
                    Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
                    // Passes the sub-catalog entry's id on to the sound effects list under the
                    // same key.
                    findNavController.navigate(R.id.action_navigation_sound_effect_subcatalog_to_navigation_sound_effects, bundle, null);
                }
                return;
            }
            case 2: {
                SoundEffectsFragment fragment = (SoundEffectsFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                DownloadViewModel viewModel = fragment.getViewModel();
                // Sound effect entries come from downloadedTracks of the download view model, not
                // from an items list.
                ArrayList<LocalizedText> list = viewModel.downloadedTracks.getValue();
                LocalizedText soundEffectItem_ = list == null ? null : list.get(position);
                if (soundEffectItem_ != null) {
                    // The remote URL is rootPath/hint/label; for example rootPath "R", hint "fx"
                    // and label "a.mp3" give "R/fx/a.mp3", and a null hint is written as the text
                    // "null" by String.format.
                    String rootPath = AppNameProvider.Companion.getRootPath();
                    String previewLocalUrl = soundEffectItem_.hint;
                    String previewLocalUrlDir = soundEffectItem_.label;
                    // The item's toString() is kept in a Ref.ObjectRef holder so one object can be
                    // shared with the confirm action on the download path and also read for the
                    // bundle.
                    Ref.ObjectRef<String> itemHolder_ = new Ref.ObjectRef<>();
                    itemHolder_.element = soundEffectItem_.toString();
                    String onlineUrl = String.format("%s/%s/%s", rootPath, previewLocalUrl, previewLocalUrlDir);
                    Intrinsics.checkNotNullExpressionValue(onlineUrl, "java.lang.String.format(format, *args)");
                    Context context_ = fragment.requireContext();
                    String localUrl_;
                    // The cache file is named by the label alone, so the example maps to
                    // <cacheDir>/a.mp3 and two entries with the same label share one cache file;
                    // with no label the tap does nothing.
                    if (previewLocalUrlDir == null) {
                        localUrl_ = null;
                    } else {
                        localUrl_ = String.format("%s/%s", context_.getCacheDir().getAbsolutePath(), previewLocalUrlDir);
                        Intrinsics.checkNotNullExpressionValue(localUrl_, "java.lang.String.format(format, *args)");
                    }
                    if (localUrl_ != null) {
                        File localFile_ = new File(localUrl_);
                        // A file already in the cache is played straight away with no network
                        // call.
                        if (localFile_.exists()) {
                            Bundle bundle = new Bundle();
                            // Add data to the bundle
                            bundle.putString("bundle_value", localUrl_);
                            // The same name and mode as after a download (SoundEffectsNavigator).
                            bundle.putString("bundle_value2", itemHolder_.element);
                            // Mode 1 marks sound effect playback for the player; the sound tracks
                            // branch sends 2.
                            bundle.putInt("bundle_value3", 1);
                            // Go to player screen
                            NavController findNavController = NavHostFragment.findNavController(fragment);
                            Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
                            findNavController.navigate(R.id.action_navigation_sound_effects_to_navigation_player, bundle, null);
                        } else {
                            // Not cached yet: download it first
                            DownloadViewModel viewModel_ = fragment.getViewModel();
                            // The confirm action gets the cache path, the name holder and the
                            // fragment, so the step that runs after the download can reach the
                            // same file and screen.
                            SoundEffectsConfirmAction requestCallBack = new SoundEffectsConfirmAction(localUrl_, itemHolder_, fragment);
                            Objects.requireNonNull(viewModel_);
                            // Two view-model-bound callbacks are built here: PageStateUpdater is
                            // wrapped in a DownloadProgressListener, and LoadingFlagCallback wraps
                            // the confirm action.
                            PageStateUpdater downloadRequestFactory = new PageStateUpdater(viewModel_);
                            LoadingFlagCallback result = new LoadingFlagCallback(viewModel_, requestCallBack);
                            DownloadProgressListener progressListener = new DownloadProgressListener(downloadRequestFactory);
                            Request.Builder requestBuilder = new Request.Builder();
                            requestBuilder.url(onlineUrl);
                            Request request = requestBuilder.build();
                            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
                            ProgressInterceptor interceptor = new ProgressInterceptor(progressListener);
                            // The interceptor goes into the builder's interceptor list before
                            // build(), so every response of this client passes through the
                            // progress listener.
                            okHttpClientBuilder.interceptors().add(interceptor);
                            // A new client is built for each tap, so no connection settings are
                            // shared with other downloads.
                            Call call = okHttpClientBuilder.build().newCall(request);
                            DownloadCallback enqueueCall = new DownloadCallback(result, localUrl_);
                            // enqueue runs the request on OkHttp's background threads and returns
                            // at once; DownloadCallback receives the callback chain together with
                            // the cache path.
                            call.enqueue(enqueueCall);
                        }
                    }
                }
                return;
            }
            case 3: {
                SoundTrackCatalogFragment fragment = (SoundTrackCatalogFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Sound track categories are LocalizedLabel2 entries, and their objectId is what
                // gets sent on.
                ArrayList<LocalizedLabel2> parseCategories = fragment.getViewModel().items.getValue();
                LocalizedLabel2 category = parseCategories == null ? null : parseCategories.get(position);
                if (category != null) {
                    String title = category.objectId;
                    Bundle bundle = new Bundle();
                    // Add data to the bundle
                    bundle.putString("bundle_value", title);
                    // Go to sound tracks screen
                    NavController findNavController = NavHostFragment.findNavController(fragment);
                    Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
                    findNavController.navigate(R.id.action_navigation_sound_track_catalog_to_navigation_sound_tracks, bundle, null);
                }
                return;
            }
            default: {
                // Kind 4, and any unexpected kind, lands here: the sound tracks list, which
                // repeats the sound effects flow using DownloadViewModel2.
                SoundTracksFragment fragment = (SoundTracksFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                DownloadViewModel2 viewModel = fragment.getViewModel();
                // Entries come from fileList; path plays the role of hint and fileName that of
                // label in the URL and cache path.
                ArrayList<LocalizedFileLabel> list = viewModel.fileList.getValue();
                LocalizedFileLabel soundTrackItem_ = list == null ? null : list.get(position);
                if (soundTrackItem_ != null) {
                    String rootPath = AppNameProvider.Companion.getRootPath();
                    String previewLocalUrl = soundTrackItem_.path;
                    String previewLocalUrlDir = soundTrackItem_.fileName;
                    Ref.ObjectRef<String> itemHolder_ = new Ref.ObjectRef<>();
                    itemHolder_.element = soundTrackItem_.toString();
                    String onlineUrl = String.format("%s/%s/%s", rootPath, previewLocalUrl, previewLocalUrlDir);
                    Intrinsics.checkNotNullExpressionValue(onlineUrl, "java.lang.String.format(format, *args)");
                    Context context_ = fragment.requireContext();
                    String localUrl_;
                    if (previewLocalUrlDir == null) {
                        localUrl_ = null;
                    } else {
                        localUrl_ = String.format("%s/%s", context_.getCacheDir().getAbsolutePath(), previewLocalUrlDir);
                        Intrinsics.checkNotNullExpressionValue(localUrl_, "java.lang.String.format(format, *args)");
                    }
                    if (localUrl_ != null) {
                        File localFile_ = new File(localUrl_);
                        if (localFile_.exists()) {
                            Bundle bundle = new Bundle();
                            // Add data to the bundle
                            bundle.putString("bundle_value", localUrl_);
                            // The same name and mode as after a download (SoundTracksConfirmAction).
                            bundle.putString("bundle_value2", itemHolder_.element);
                            // Mode 2 tells the player the file is a sound track.
                            bundle.putInt("bundle_value3", 2);
                            // Go to player screen
                            NavController findNavController = NavHostFragment.findNavController(fragment);
                            Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
                            findNavController.navigate(R.id.action_navigation_sound_tracks_to_navigation_player, bundle, null);
                        } else {
                            // Not cached yet: download it first
                            DownloadViewModel2 viewModel_ = fragment.getViewModel();
                            SoundTracksConfirmAction requestCallBack = new SoundTracksConfirmAction(localUrl_, itemHolder_, fragment);
                            Objects.requireNonNull(viewModel_);
                            // ProgressUpdateAction and SoundTracksLoadingFlagCallback take the
                            // place of the sound effect callbacks; the OkHttp wiring below is the
                            // same.
                            ProgressUpdateAction downloadRequestFactory = new ProgressUpdateAction(viewModel_);
                            SoundTracksLoadingFlagCallback result = new SoundTracksLoadingFlagCallback(viewModel_, requestCallBack);
                            DownloadProgressListener progressListener = new DownloadProgressListener(downloadRequestFactory);
                            Request.Builder requestBuilder = new Request.Builder();
                            requestBuilder.url(onlineUrl);
                            Request request = requestBuilder.build();
                            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
                            ProgressInterceptor interceptor = new ProgressInterceptor(progressListener);
                            okHttpClientBuilder.interceptors().add(interceptor);
                            Call call = okHttpClientBuilder.build().newCall(request);
                            DownloadCallback enqueueCall = new DownloadCallback(result, localUrl_);
                            // As above, the call is asynchronous and the click handler returns
                            // before the download starts.
                            call.enqueue(enqueueCall);
                        }
                    }
                }
                return;
            }
        }
    }
}
