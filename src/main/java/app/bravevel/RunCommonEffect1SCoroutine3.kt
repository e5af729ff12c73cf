package app.bravevel

import kotlinx.coroutines.CoroutineScope

internal class RunCommonEffect1SCoroutine3(
    private val editor: TabEditorViewModel,
    private val errorCode: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * Shows the failure message for the code the step returned.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        editor.showOperationFailed(errorCode)
    }
}
