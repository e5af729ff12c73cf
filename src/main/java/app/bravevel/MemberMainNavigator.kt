/*
 * Serves as a no-argument callback that pops the fragment's navigation back stack to
 * navigation_member_main_jfy, keeping that destination because inclusive is false.
 */
package app.bravevel

import androidx.navigation.fragment.findNavController
import com.garnerex.app.android.bravevel.MemberInfoFragmentJFY
import com.garnerex.app.android.jfyaudioeditor.R

class MemberMainNavigator(private val memberInfoFragmentJFY: MemberInfoFragmentJFY) :
    () -> Unit {
    override fun invoke() {
        memberInfoFragmentJFY.findNavController().popBackStack(R.id.navigation_member_main_jfy, false)
    }
}
