package app.ui.state

/**
 * Only selectedMainFilter changes. A null value is stored as null.
 */
internal class ErrorUpdate(private val value: MainFilter?) : (RecipesViewState) -> RecipesViewState {
    override fun invoke(state: RecipesViewState) = state.copy(selectedMainFilter = value)
}
