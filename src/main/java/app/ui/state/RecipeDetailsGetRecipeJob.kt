/*
 * Reads one recipe by id from RecipeCache, wraps it in Result.Success and feeds it to the recipe
 * details view model. The collector always sets the loading state first. It sets servings only
 * when the cached recipe is non-null.
 */
package app.ui.state

import app.util.Result
import com.drarerex.recipesapp.data.cache.RecipeCache
import com.drarerex.recipesapp.data.model.Recipe
import com.drarerex.recipesapp.ui.viewmodels.RecipeDetailsViewModel
import kotlinx.coroutines.flow.flow

class RecipeDetailsGetRecipeJob(
    private val viewModel: RecipeDetailsViewModel,
    private val recipeId: Long
) {

    suspend fun getRecipe() {
        flow<Result<Recipe?>> {
            // no new request is made, the recipe is
            // solely obtained from the cache
            val result =
                Result.Success(
                    RecipeCache.getCachedrecipe(recipeId)
                )
            emit(result)
        }.collect { result ->
            viewModel.setState(RecipeLoadingStateUpdate(result))
            if (result is Result.Success) {
                // A cache miss still yields Success, with null data, so the servings update is
                // skipped but the loading update above still runs.
                result.data?.let { recipe ->
                    viewModel.setState(SetRecipeServings(recipe, viewModel))
                }
            }
        }
    }
}
