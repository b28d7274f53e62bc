/*
 * Toggles a recipe's favourite status by launching the view model's toggleFavourite in
 * viewModelScope.
 */
package app.ui.screens

import androidx.lifecycle.viewModelScope
import com.drarerex.recipesapp.data.model.Recipe
import com.drarerex.recipesapp.ui.viewmodels.FavouritesViewModel
import kotlinx.coroutines.launch

class RecipeFavouriteAction(
  private val viewModel: FavouritesViewModel,
  private val recipe: Recipe
) : () -> Unit {
  override fun invoke() {
    // A recipe without an id is sent as -1.
    val recipeId = recipe.id ?: -1L
    viewModel.viewModelScope.launch {
      viewModel.toggleFavourite(recipeId = recipeId)
    }
  }
}
