package com.drarerex.recipesapp.ui.viewmodels

import app.ui.state.FavouritesViewState

/**
 * Sets loading to true and leaves every other field of the given state as it is.
 */
private object UserProfileLoadingUpdater: Function1<FavouritesViewState, FavouritesViewState> {
    override fun invoke(p1: FavouritesViewState): FavouritesViewState {
        return p1.copy(loading = true)
    }
}
