/*
 * Logs the toggle, then runs a one-shot flow that calls removeFavorite for the id, reloads the
 * favourite recipe ids from favouritesSource and writes them into the state.
 */
package app.ui.state

import app.util.Result
import com.drarerex.recipesapp.ui.viewmodels.FavouritesViewModel
import kotlinx.coroutines.flow.flow

class ToggleFavouriteJob(private val viewModel: FavouritesViewModel, private val favouriteId: Long) {
    suspend fun execute() {
        with(viewModel) {
            // Logged before the removal, so the second argument reflects whether the id was a
            // favourite before this call.
            analyticsTracker.logFavouriteToggle(
                favouriteId.toString(),
                currentState().favourites.contains(favouriteId)
            )

            flow {
                favoriteRemover.removeFavorite(favouriteId)
                val ids = favouritesSource.getFavoriteRecipes()
                emit(Result.Success(ids))
            }.collect {
                when (it) {
                    is Result.Success -> {
                        setState { state ->
                            state.copy(favourites = it.data)
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
