/*
 * Puts the map from the result into carouselRecipes. The result must be a Success, because the
 * cast throws for any other type.
 */
package app.ui.state

import app.util.Result
import com.drarerex.recipesapp.data.model.Recipe

class SetRecipesMapReducer(
    private val result: Result<Map<String, List<Recipe>>>
) : (RecipesViewState) -> RecipesViewState {
    override fun invoke(state: RecipesViewState) = state.copy(
        carouselRecipes = (result as Result.Success<Map<String, List<Recipe>>>).data
    )
}
