package app.ui.state

/**
 * Only selectedTab changes. The text is stored as given.
 */
internal class StringUpdate(private val text: String) : (RecipeDetailsViewState) -> RecipeDetailsViewState {
    override fun invoke(state: RecipeDetailsViewState) = state.copy(selectedTab = text)
}
