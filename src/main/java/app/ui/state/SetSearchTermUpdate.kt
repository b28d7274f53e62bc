/*
 * Reducer that replaces the recipes search term with the given text.
 */
package app.ui.state

class SetSearchTermUpdate(
    private val text: String
) : (RecipesViewState) -> RecipesViewState {
    override fun invoke(state: RecipesViewState): RecipesViewState =
        state.copy(searchTerm = text)
}
