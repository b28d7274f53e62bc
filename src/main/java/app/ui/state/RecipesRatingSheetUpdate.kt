package app.ui.state

/**
 * Reducer that sets the recipe to rate; null closes the rating sheet.
 */
class RecipesRatingSheetUpdate(private val recipeId: Long?) : (RecipesViewState) -> RecipesViewState{
    /**
     * The id is stored as given; it is not checked against the list.
     */
    override fun invoke(state: RecipesViewState) = state.copy(
        showRateBottomSheet = recipeId
    )
}
