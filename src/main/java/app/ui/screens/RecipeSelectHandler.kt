package app.ui.screens

import com.drarerex.recipesapp.ui.viewmodels.RecipesViewModel
import app.ui.state.RecipesRatingSheetUpdate

/**
 * Click handler that opens the rating sheet for one recipe.
 */
class RecipeSelectHandler(
  private val viewModel: RecipesViewModel
) : (Long) -> Unit {
  override fun invoke(id: Long) {
    // Reset first so the id filter is applied to a clean state rather than merged with earlier
    // filters.
    viewModel.resetState()
    viewModel.setState(RecipesRatingSheetUpdate(recipeId = id))
  }
}
