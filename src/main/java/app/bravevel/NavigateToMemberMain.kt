/*
 * Pops the login fragment's navigation back stack down to the member main destination. Because
 * inclusive is false, that destination stays on the stack.
 */
package app.bravevel

import androidx.navigation.fragment.NavHostFragment
import com.garnerex.app.android.bravevel.MemberLoginFragment
import com.garnerex.app.android.jfyaudioeditor.R

class NavigateToMemberMain(
    private val fragment: MemberLoginFragment
) : () -> Unit {
    override fun invoke() {
        NavHostFragment.findNavController(fragment).popBackStack(R.id.navigation_member_main, false)
    }
}
