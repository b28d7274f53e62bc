/*
 * File-private updater that returns the recipes state with pagedDataReady set to true.
 */
package com.drarerex.recipesapp.ui.viewmodels

import app.ui.state.RecipesViewState

private object PagedDataReadyUpdater: Function1<RecipesViewState, RecipesViewState> {
    override fun invoke(state: RecipesViewState): RecipesViewState {
        return state.copy(pagedDataReady = true)
    }
}
