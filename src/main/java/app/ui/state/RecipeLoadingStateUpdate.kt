/*
 * Reducer that sets the recipe details loading flag from a recipe load result.
 */
package app.ui.state

import com.drarerex.recipesapp.data.model.Recipe
import app.util.Result

class RecipeLoadingStateUpdate(val result: Result<Recipe?>?) :
    (RecipeDetailsViewState) -> RecipeDetailsViewState {
    override fun invoke(it: RecipeDetailsViewState): RecipeDetailsViewState {
        // Loading is true only for an empty result. Success, any other result or null turns it
        // off.
        return it.copy(
            isLoading = result is Result.EmptyResult
        )
    }
}
