/*
 * Stateless reducer that copies the notes state with the need-to-login prompt cleared.
 */
package app.ui.state

object HideNeedToLoginUpdate : (NotesViewState) -> NotesViewState {
    override fun invoke(state: NotesViewState): NotesViewState =
        state.copy(showNeedToLogin = false)
}
