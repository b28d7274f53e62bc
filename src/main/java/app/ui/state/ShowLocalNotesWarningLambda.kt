/*
 * Reducer that raises the showLocalNotesWarning flag; it never clears it.
 */
package app.ui.state

internal object ShowLocalNotesWarningLambda : Function1<NotesViewState, NotesViewState> {
    override fun invoke(currentState: NotesViewState): NotesViewState =
        currentState.copy(showLocalNotesWarning = true)
}
