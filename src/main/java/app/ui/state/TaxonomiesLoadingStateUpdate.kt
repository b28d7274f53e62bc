/*
 * Reducer that sets the favourites loading flag from a taxonomy load result.
 */
package app.ui.state

import com.drarerex.recipesapp.data.model.Taxonomy
import app.util.Result

class TaxonomiesLoadingStateUpdate(private val result: Result<List<Taxonomy>>) :
    (FavouritesViewState) -> FavouritesViewState {
    override fun invoke(it: FavouritesViewState): FavouritesViewState {
        // Only an empty result counts as still loading, and any other result turns loading off.
        return it.copy(loading = result is Result.EmptyResult)
    }
}
