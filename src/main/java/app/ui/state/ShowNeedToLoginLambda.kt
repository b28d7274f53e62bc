/*
 * Reducer that sets showNeedToLogin to true, leaving other fields unchanged.
 */
package app.ui.state

internal object ShowNeedToLoginLambda : Function1<NotesViewState, NotesViewState> {
    override fun invoke(currentState: NotesViewState): NotesViewState =
        currentState.copy(showNeedToLogin = true)
}
