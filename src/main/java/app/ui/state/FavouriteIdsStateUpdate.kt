/*
 * Reducer that returns a copy of FavouritesViewState whose favourites are replaced by the given
 * ids.
 */
package app.ui.state

class FavouriteIdsStateUpdate(private val favouriteIds: List<Long>): (FavouritesViewState) -> FavouritesViewState{
    override fun invoke(state: FavouritesViewState): FavouritesViewState = state.copy(
        favourites = favouriteIds
    )
}
