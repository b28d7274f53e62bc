/*
 * Reducer that stores the typed note text and decides whether sending is enabled.
 */
package app.ui.state

import com.drarerex.recipesapp.ui.viewmodels.NotesViewModel

class NotesTextStateUpdate(private val text: String, private val viewModel: NotesViewModel): (NotesViewState) -> NotesViewState{
    /**
     * Send stays disabled for blank text or text equal to the view model's current note; that note
     * is read from viewModel.currentState(), not from the state argument.
     */
    override fun invoke(state: NotesViewState): NotesViewState =
        state.copy(
            currentText = text,
            enableSendButton = text.isNotBlank() && text != viewModel.currentState().currentNote
        )
}
