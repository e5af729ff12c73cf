package app.bravevel

import androidx.navigation.fragment.findNavController
import com.garnerex.app.android.bravevel.MemberSignUpFragmentJFYStep2
import com.garnerex.app.android.jfyaudioeditor.R

/** Pops the back stack back to the member main destination. */
internal class NavigateToMemberMainLambda(
    private val memberSignUpFragmentJFYStep2: MemberSignUpFragmentJFYStep2
) : () -> Unit {

    /** @see Function0.invoke */
    override fun invoke() {
        // Passing false keeps the member main destination on the stack and pops only what is above
        // it.
        val memberMainFragmentJFYId = R.id.navigation_member_main_jfy
        memberSignUpFragmentJFYStep2.findNavController()
            .popBackStack(memberMainFragmentJFYId, false)
    }

}
