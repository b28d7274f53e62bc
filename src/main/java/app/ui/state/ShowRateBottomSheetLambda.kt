/*
 * A single shared reducer. Applying it to a state where the sheet is already shown yields an equal
 * copy.
 */
package app.ui.state

/**
 * Sets showRateBottomSheet to true.
 */
object ShowRateBottomSheetLambda :
    Function1<NotesViewState, NotesViewState> {
    override fun invoke(it: NotesViewState): NotesViewState {
        return it.copy(
            showRateBottomSheet = true
        )
    }
}
