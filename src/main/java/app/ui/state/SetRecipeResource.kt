package app.ui.state

import com.drarerex.recipesapp.data.model.Recipe
import resource.Result
import functions.OneArgFunction

class SetRecipeResource(val result: Result<Recipe>?) :
    OneArgFunction<RecipeDetailsViewState, RecipeDetailsViewState> {
    override fun invoke(it: RecipeDetailsViewState): RecipeDetailsViewState {
        // Only the loading flag changes; a null result counts as not loading, so loading is
        // cleared.
        return it.copy(
            loading = result is Result.EmptyResult
        )
    }
}
