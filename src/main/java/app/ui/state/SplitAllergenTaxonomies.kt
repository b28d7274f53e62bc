package app.ui.state

import com.drarerex.recipesapp.data.model.Taxonomy
import app.util.Result

class SplitAllergenTaxonomies(private val result: Result<List<Taxonomy>>) :
    (FavouritesViewState) -> FavouritesViewState {

    override fun invoke(it: FavouritesViewState): FavouritesViewState {
        // Throws a ClassCastException unless the result is Success, so call this only after
        // checking it.
        val success = result as Result.Success
        // The two lists partition the taxonomies: allergen taxonomies become exclude filters and
        // everything else becomes filters.
        return it.copy(
            filters = success.data.filter { taxonomy ->
                taxonomy.name != "wprm_allergen"
            },
            excludeFilters = success.data.filter { taxonomy ->
                taxonomy.name == "wprm_allergen"
            }
        )
    }
}
