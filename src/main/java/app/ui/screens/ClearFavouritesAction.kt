/*
 * Calls the view model's clearFavourites and then sets a ShowFiltersUpdate(false) state, all as
 * one no-argument callback.
 */
package app.ui.screens

import com.drarerex.recipesapp.ui.viewmodels.FavouritesViewModel
import app.ui.state.ShowFiltersUpdate

internal class ClearFavouritesAction(private val viewModel: FavouritesViewModel): Function0<Unit> {
  override  operator fun invoke() {
        viewModel.clearFavourites()
        viewModel.setState(ShowFiltersUpdate(false))
    }
}
