/*
 * Reducer that replaces the favourites search term and keeps every other state field.
 */
package app.ui.state


class SetFavouritesSearchTerm(private val value: String) : (FavouritesViewState) -> FavouritesViewState {
    override fun invoke(it: FavouritesViewState): FavouritesViewState {
        return it.copy(searchTerm = value)
    }
}
