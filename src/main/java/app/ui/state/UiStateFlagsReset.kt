package app.ui.state

/**
 * Despite the name, this sets showRateBottomSheet to true rather than clearing it.
 */
object UiStateFlagsReset :
    Function1<NotesViewState, NotesViewState> {
    override fun invoke(it: NotesViewState): NotesViewState {
        return it.copy(
            showRateBottomSheet = true
        )
    }
}
