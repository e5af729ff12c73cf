package app.bravevel

import com.garnerex.app.android.bravevel.SoundEffectsFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** Starts the sound effect work on the main dispatcher when the result is true. */
class SoundEffectsConfirmAction(private val soundEffectsLabelText: String, private val soundEffectsLabelTextLocalVar: Ref.ObjectRef<String>, private val fragment: SoundEffectsFragment) : Function1<Boolean, Unit> {
    override fun invoke(listType: Boolean) {
        // A false result does nothing.
        if (listType) {
            // The navigator runs on the main dispatcher, in a scope that is not tied to the
            // fragment's lifecycle.
            GlobalScope.launch(Dispatchers.Main) { SoundEffectsNavigator(soundEffectsLabelText, soundEffectsLabelTextLocalVar, fragment).navigate() }
        }
    }
}
