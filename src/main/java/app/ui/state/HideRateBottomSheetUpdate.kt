/*
 * Stateless reducer that copies the notes state with the rating bottom sheet flag cleared.
 */
package app.ui.state

object HideRateBottomSheetUpdate : (NotesViewState) -> NotesViewState {
    override fun invoke(state: NotesViewState): NotesViewState =
        state.copy(showRateBottomSheet = false)
}
