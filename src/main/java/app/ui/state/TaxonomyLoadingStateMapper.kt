/*
 * Sets filtersLoading from a taxonomy result: true only for EmptyResult, false for Success or any
 * other variant.
 */
package app.ui.state

import app.util.Result
import com.drarerex.recipesapp.data.model.Taxonomy

class TaxonomyLoadingStateMapper(private val result: Result<List<Taxonomy>>) : (RecipesViewState) -> RecipesViewState {

    override fun invoke(state: RecipesViewState): RecipesViewState {
        return state.copy(filtersLoading = result is Result.EmptyResult)
    }
}
