/*
 * Returns a copy of RecipeDetailsViewState with selectedTab set to the given text.
 */
package app.ui.state

internal class SelectedTabUpdate(private val text: String) : (RecipeDetailsViewState) -> RecipeDetailsViewState {
    override fun invoke(state: RecipeDetailsViewState) = state.copy(selectedTab = text)
}
