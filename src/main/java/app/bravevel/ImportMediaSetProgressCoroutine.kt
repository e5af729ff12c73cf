package app.bravevel

import kotlinx.coroutines.CoroutineScope

/**
 * Reports the stored import result to the user as a failure.
 */
class ImportMediaSetProgressCoroutine(
    private val viewModel: TabEditorViewModel,
    private val importResult: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.showOperationFailed(importResult)
    }
}
