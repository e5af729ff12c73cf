/*
 * As a no-argument function, pops the fragment's navigation back stack down to the member main
 * destination, keeping that destination on the stack.
 */
package app.bravevel

import androidx.navigation.fragment.NavHostFragment
import com.garnerex.app.android.bravevel.MemberInfoFragment
import com.garnerex.app.android.jfyaudioeditor.R

class NavigateMemberMainAction(private val fragment: MemberInfoFragment) : () -> Unit {
    override fun invoke() {
        NavHostFragment.findNavController(fragment).popBackStack(R.id.navigation_member_main, false)
    }
}
