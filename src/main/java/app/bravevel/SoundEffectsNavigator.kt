/*
 * Navigates from the sound effects screen to the player, passing the text, the reference's value
 * and the integer 1 in a bundle.
 */
package app.bravevel

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.garnerex.app.android.bravevel.SoundEffectsFragment
import com.garnerex.app.android.jfyaudioeditor.R
import kotlin.jvm.internal.Ref

class SoundEffectsNavigator(
    private val text: String,
    private val textRef: Ref.ObjectRef<String>,
    private val fragment: SoundEffectsFragment
) {
    fun navigate() {
        val bundle = Bundle().apply {
            putString("bundle_value", text)
            // textRef.element is read at call time, so its latest value is sent.
            putString("bundle_value2", textRef.element)
            putInt("bundle_value3", 1)
        }
        fragment.findNavController().navigate(
            R.id.action_navigation_sound_effects_to_navigation_player,
            bundle
        )
    }
}
