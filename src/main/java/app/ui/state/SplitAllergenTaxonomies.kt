package app.ui.state

import com.drarerex.recipesapp.data.model.Taxonomy
import resource.Result
import functions.OneArgFunction

class SplitAllergenTaxonomies(private val result: Result<List<Taxonomy>>) :
    OneArgFunction<FavouritesViewState, FavouritesViewState> {

    override fun invoke(it: FavouritesViewState): FavouritesViewState {
        // Throws a ClassCastException unless the result is Success, so call this only after
        // checking it.
        val success = result as Result.Success
        // The two lists partition the taxonomies: allergen taxonomies become the selection and
        // everything else becomes filters.
        return it.copy(
            filters = success.data.filter { taxonomy ->
                taxonomy.name != "wprm_allergen"
            },
            selectedFilters = success.data.filter { taxonomy ->
                taxonomy.name == "wprm_allergen"
            }
        )
    }
}
