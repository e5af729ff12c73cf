/*
 * Callback that takes an error code and ignores it, running ResetPositionOnStop with the player
 * view model on the main thread.
 */
package app.bravevel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CoroutineLaunchLambda(private val viewModel: PlayerViewModel) : (Int) -> Unit{

    override fun invoke(errorCode: Int) {

        (GlobalScope).launch(Dispatchers.Main){

            ResetPositionOnStop(viewModel).run(this)
        }

    }

}
