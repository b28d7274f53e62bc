/*
 * Sets loading to true only for EmptyResult, and any other result, including Success, clears it.
 */
package app.ui.state

import app.util.Result
import com.drarerex.recipesapp.data.model.Recipe

class SetLoadedFlagReducer(private val result: Result<Map<String, List<Recipe>>>) : (RecipesViewState) -> RecipesViewState {
    override fun invoke(state: RecipesViewState) = state.copy(loading = result is Result.EmptyResult)
}
