package app.ui.state

/**
 * Only selectedMainFilter changes. 
 */
internal class ErrorUpdate(private val value: QuickFilter2) : (RecipesViewState) -> RecipesViewState {
    override fun invoke(state: RecipesViewState) = state.copy(selectedMainFilter = value)
}
