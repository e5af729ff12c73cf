package app.bravevel

import androidx.navigation.fragment.findNavController
import com.garnerex.app.android.bravevel.MemberLoginFragmentJFY
import com.garnerex.app.android.jfyaudioeditor.R

/** Pops the back stack back to the member main screen. */
class LoginNavigateToMainAction(private val jfyFragment:MemberLoginFragmentJFY) : Function0<Unit> {
    override fun invoke() {
        val navController = jfyFragment.findNavController()
        // With inclusive false the main screen stays as the top entry. Nothing is popped if it is
        // not on the back stack.
        navController.popBackStack(R.id.navigation_member_main_jfy, false)
    }
}
