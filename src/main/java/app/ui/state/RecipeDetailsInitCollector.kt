/*
 * Fetches the favourite recipes once through the view model's loader, emits them as a single
 * Success and copies them into the details state through setState.
 */
package app.ui.state

import app.util.Result
import kotlinx.coroutines.flow.collectLatest
import com.drarerex.recipesapp.ui.viewmodels.RecipeDetailsViewModel
import kotlinx.coroutines.flow.flow

class RecipeDetailsInitCollector(
    private val viewModel: RecipeDetailsViewModel
) {
    suspend fun collect() {
        val allRecipes = flow {
            emit(
                Result.Success(
                    viewModel.favoriteRecipesLoader.getFavoriteRecipes()
                )
            )
        }
        // With only one emission, collectLatest never cancels a pending block, and a failure in
        // the loader propagates out of collect.
        allRecipes.collectLatest { result ->
            if (result is Result.Success) {
                viewModel.setState {
                    it.copy(favouriteRecipes = result.data)
                }
            }
        }
    }
}
