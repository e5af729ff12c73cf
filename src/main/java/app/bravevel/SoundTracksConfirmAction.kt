/*
 * Acts as a (Boolean) -> Unit callback. When given true, it navigates from the sound tracks screen
 * to the player screen, passing value, the holder's current string and the integer 2 in the
 * bundle.
 */
package app.bravevel

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.garnerex.app.android.bravevel.SoundTracksFragment
import com.garnerex.app.android.jfyaudioeditor.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class SoundTracksConfirmAction(private val value : String,
                                        private val valueHolder : Ref.ObjectRef<String?>,
                                        private val fragment : SoundTracksFragment) : (Boolean) -> Unit {
    override fun invoke(downloaded: Boolean) {
        // A failed download does nothing at all.
        if(downloaded) {
            // Navigation runs on Dispatchers.Main in GlobalScope, not tied to the fragment's
            // lifecycle, whatever thread invoke is called on.
            GlobalScope.launch(Dispatchers.Main) {
                NavHostFragment.findNavController(fragment).navigate(
                    R.id.action_navigation_sound_tracks_to_navigation_player,
                    Bundle().apply {
                        putString("bundle_value", value)
                        // The holder is read when the coroutine runs, so a string stored into it
                        // after invoke but before then is the one sent.
                        putString("bundle_value2", valueHolder.element)
                        putInt("bundle_value3", 2)
                    }, null)
            }
        }
    }
}
