package app.bravevel

import kotlin.jvm.internal.Ref

/**
 * Reports the stored import result to the user as a failure.
 */
class InsertLocalFileUpdateCoroutine(
    private val viewModel: TabEditorViewModel,
    private val importResult: Ref.IntRef
) {
    suspend operator fun invoke() {
        viewModel.showOperationFailed(importResult.element)
    }
}
