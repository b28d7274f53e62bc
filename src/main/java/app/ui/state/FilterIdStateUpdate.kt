package app.ui.state

/**
 * Reducer that sets the selected filter; null clears the selection.
 */
class FilterIdStateUpdate(private val filterId: Long?) : (RecipesViewState) -> RecipesViewState{
    override fun invoke(state: RecipesViewState) = state.copy(
        selectedFilterId = filterId
    )
}
