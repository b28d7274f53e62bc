package app.ui.state

/**
 * Despite the name, the ids replace selectedExcludeFilters, not a favourites field.
 */
class FavouriteIdsUpdater(
    private val ids: List<Long>
) : Function1<RecipesViewState, RecipesViewState> {
    override fun invoke(it: RecipesViewState): RecipesViewState {
        return it.copy(
            selectedExcludeFilters = ids
        )
    }
}
