/*
 * Returns a copy of the recipes view state with the selected exclude filters and expanded items
 * cleared.
 */
package app.ui.state

object DefaultStateUpdate : (RecipesViewState) -> RecipesViewState {
    override fun invoke(state: RecipesViewState): RecipesViewState {
        return state.copy(
            selectedExcludeFilters = emptyList(),
            expandedItems = emptyList()
        )
    }

}
