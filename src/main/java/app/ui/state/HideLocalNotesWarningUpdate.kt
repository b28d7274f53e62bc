/*
 * Stateless reducer that copies the notes state with the local-notes warning switched off.
 */
package app.ui.state

object HideLocalNotesWarningUpdate : (NotesViewState) -> NotesViewState {
    override fun invoke(state: NotesViewState): NotesViewState =
        state.copy(showLocalNotesWarning = false)
}
