/*
 * Hands the held result code to the view model's failure display when the block runs.
 */
package app.bravevel

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class InsertLocalFileUpdateCoroutine(
    private val viewModel: TabEditorViewModel,
    private val importResult: Ref.IntRef
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()
    /**
     * Fixes the code by wrapping it in a new reference. A shared reference passed in directly is
     * read at invoke time instead.
     */
    constructor(viewModel: TabEditorViewModel, importResult: Int) : this(viewModel, Ref.IntRef().also { it.element = importResult })
    suspend operator fun invoke() {
        viewModel.showOperationFailed(importResult.element)
    }
}
