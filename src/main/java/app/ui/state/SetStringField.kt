package app.ui.state

import functions.OneArgFunction

class SetStringField(private val value: String) : OneArgFunction<FavouritesViewState, FavouritesViewState> {
    override fun invoke(it: FavouritesViewState): FavouritesViewState {
        // Stores the search term as given, without trimming it.
        return it.copy(searchTerm = value)
    }
}
