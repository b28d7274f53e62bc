package app.ui.state

/**
 * Reducer that sets the recipe to rate; null closes the rating sheet.
 */
class FilterIdStateUpdate(private val filterId: Long?) : (RecipesViewState) -> RecipesViewState{
    override fun invoke(state: RecipesViewState) = state.copy(
        showRateBottomSheet = filterId
    )
}
