/*
 * Reducer for a successful taxonomy result: every taxonomy named "wprm_allergen" goes to
 * excludeFilters, and all others become filters.
 */
package app.ui.state

import app.util.Result
import com.drarerex.recipesapp.data.model.Taxonomy

class AllergenFilterMapper(private val result: Result<List<Taxonomy>>) :
    (RecipesViewState) -> RecipesViewState {
    override fun invoke(state: RecipesViewState): RecipesViewState {

        // The cast throws ClassCastException unless result is Result.Success, so this mapper must
        // only be built from a success.
        val filters = (result as Result.Success).data.filter { it.name != "wprm_allergen" }
        val excludeFilters = (result as Result.Success).data.filter { it.name == "wprm_allergen" }
        return state.copy(
            filters = filters,
            excludeFilters = excludeFilters
        )
    }
}
