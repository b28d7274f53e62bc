/*
 * Returns a copy of FavouritesViewState with showFilters set to the given flag.
 */
package app.ui.state

internal class ShowFiltersUpdate(private val enabled: Boolean) : (FavouritesViewState) -> FavouritesViewState {
    override fun invoke(state: FavouritesViewState) = state.copy(showFilters = enabled)
}
