/*
 * File-private updater that returns a copy of the favourites state with loading set, leaving other
 * fields unchanged.
 */
package com.drarerex.recipesapp.ui.viewmodels

import app.ui.state.FavouritesViewState

private object FavouritesLoadingUpdater: Function1<FavouritesViewState, FavouritesViewState> {
    override fun invoke(state: FavouritesViewState): FavouritesViewState {
        return state.copy(loading = true)
    }
}
