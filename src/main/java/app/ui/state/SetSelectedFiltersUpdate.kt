/*
 * Reducer that replaces the favourites' selected filter ids wholesale with the given list.
 */
package app.ui.state

class SetSelectedFiltersUpdate(
    private val ids: List<Long>
) : (FavouritesViewState) -> FavouritesViewState {
    override fun invoke(state: FavouritesViewState): FavouritesViewState =
        state.copy(selectedFilters = ids)
}
