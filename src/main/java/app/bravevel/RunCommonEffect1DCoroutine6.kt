package app.bravevel

import kotlin.jvm.internal.Ref

internal class RunCommonEffect1DCoroutine6(
    private val editor: TabEditorViewModel,
    private val errorCode: Ref.IntRef
) {
    /**
     * Reads errorCode.element only when run, so it reports the latest code stored in the shared
     * ref.
     */
    suspend operator fun invoke() {
        editor.showOperationFailed(errorCode.element)
    }
}
