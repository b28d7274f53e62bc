/*
 * Reads the stored favourite recipes and reloads the view model through getFavourites only when
 * they differ from the favourites already in its state. An unchanged list therefore triggers no
 * refetch.
 */
package app.ui.state

import app.util.Result
import com.drarerex.recipesapp.ui.viewmodels.FavouritesViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

suspend fun updateFavouritesWithoutFetching(viewModel: FavouritesViewModel) {
    val flow = flow {
        val response =
            viewModel.favouritesSource
                .getFavoriteRecipes()
        emit(Result.Success(response))
    }
    flow.collect { flowResult ->
        when (flowResult) {
            is Result.Success -> {
                val favourites = flowResult.data.toList()
                // Converting both sides with toList compares them element by element and in order,
                // so reordering alone also counts as a change.
                if (favourites != viewModel.currentState.favourites.toList()){
                    viewModel.getFavourites()
                }
            }

            else -> {
            }
        }
    }
}
