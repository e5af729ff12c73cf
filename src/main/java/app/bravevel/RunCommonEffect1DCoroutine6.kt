/*
 * Shows an operation failure on the editor, reading the error code from a shared reference only
 * when the coroutine runs, so later writes are seen.
 */
package app.bravevel

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class RunCommonEffect1DCoroutine6(
    private val editor: TabEditorViewModel,
    private val errorCode: Ref.IntRef
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()
    /**
     * Boxes a fixed code in a fresh reference that no caller writes.
     */
    constructor(editor: TabEditorViewModel, errorCode: Int) : this(editor, Ref.IntRef().also { it.element = errorCode })
    suspend operator fun invoke() {
        editor.showOperationFailed(errorCode.element)
    }
}
