/*
 * Reducer that replaces the favourites' expanded item list wholesale with the given list.
 */
package app.ui.state

class SetExpandedItemsUpdate(
    private val items: List<String>
) : (FavouritesViewState) -> FavouritesViewState {
    override fun invoke(state: FavouritesViewState): FavouritesViewState =
        state.copy(expandedItems = items)
}
