/*
 * Sends a rating for the view model's current recipe to the repository. When the reply carries an
 * average, the recipe with that average as its rating is cached and pushed into the view state.
 */
package app.ui.state

import app.util.Result
import com.drarerex.recipesapp.data.cache.RecipeCache
import com.drarerex.recipesapp.ui.viewmodels.RecipeDetailsViewModel
import kotlinx.coroutines.flow.flow

class RecipeRatingJob(private val viewModel: RecipeDetailsViewModel, private val rating: Int) {
    suspend fun run() {
        // Without a recipe id, no rating is sent and state is left unchanged.
        val recipeId = viewModel.currentState.recipe.id ?: return

        flow {
            emit(Result.Success(viewModel.recipesRepository.repository.rateRecipe(recipeId, rating)))
        }.collect { response ->
            when(response) {
                is Result.Success -> {
                    response.data.average?.let {
                        val recipe = viewModel.currentState.recipe.copy(rating = it.toFloat())
                        RecipeCache.addToCache(recipe)
                        viewModel.setState(RecipeUpdate(recipe))
                    }
                }
                else -> {}
            }
        }
    }
}
