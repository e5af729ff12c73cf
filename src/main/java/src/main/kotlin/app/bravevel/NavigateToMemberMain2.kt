/*
 * Pops the given sign-up fragment's back stack to navigation_member_main, leaving that destination
 * on top.
 */
package app.bravevel

import androidx.navigation.fragment.NavHostFragment as NavigationUtils
import com.garnerex.app.android.bravevel.MemberSignUpFragment
import com.garnerex.app.android.jfyaudioeditor.R

internal class NavigateToMemberMain2(private val fragment: MemberSignUpFragment) : () -> Unit {
    override fun invoke() {
        NavigationUtils.findNavController(fragment).popBackStack(R.id.navigation_member_main, false)
    }
}
