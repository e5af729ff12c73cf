/*
 * A callable object that, when invoked, calls stopPlayback on the given TabEditorViewModel.
 */
package app.bravevel

internal class StartPlayContinuation(private val viewModel: TabEditorViewModel) {
    operator fun invoke() {
        viewModel.stopPlayback()
    }
}
