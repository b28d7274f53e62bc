/*
 * Takes an id from the UI and pushes it into the favourites view model state as a
 * FavouritesRatingSheetUpdate.
 */
package app.ui.screens

import com.drarerex.recipesapp.ui.viewmodels.FavouritesViewModel
import app.ui.state.FavouritesRatingSheetUpdate

class FavouritesRatingSheetAction(
  private val viewModel: FavouritesViewModel
) : (Long) -> Unit {
  override fun invoke(id: Long) {
    viewModel.setState(FavouritesRatingSheetUpdate(id = id))
  }
}
