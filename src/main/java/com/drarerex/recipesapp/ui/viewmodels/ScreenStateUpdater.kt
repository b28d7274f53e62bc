package com.drarerex.recipesapp.ui.viewmodels

import app.ui.state.RecipesViewState

/**
 * Sets pagedDataReady to true and copies all other fields unchanged.
 */
private object ScreenStateUpdater: Function1<RecipesViewState, RecipesViewState> {
    override fun invoke(p1: RecipesViewState): RecipesViewState {
        return p1.copy(pagedDataReady = true)
    }
}
