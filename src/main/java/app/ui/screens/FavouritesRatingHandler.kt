package app.ui.screens

import app.ui.state.FavouritesViewState
import com.drarerex.recipesapp.data.model.Recipe
import com.drarerex.recipesapp.ui.viewmodels.FavouritesViewModel
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Receives a float rating and, for each one, starts a coroutine in the given scope that refreshes
 * ratings and writes the result state.
 */
class FavouritesRatingHandler(
    val scope: CoroutineScope,
    val favouritesViewModel: FavouritesViewModel,
    val recipesRef: Ref.ObjectRef<LazyPagingItems<Recipe>?>,
    val resultState: State<FavouritesViewState>
) : (Float) -> Unit {

    /**
     * The refresh runs in the given scope, so it is cancelled when that scope is. recipesRef is
     * passed as a holder, so whatever paging items it holds when the coroutine reads it are the
     * ones used.
     */
    override fun invoke(rating: Float) {
        // A new coroutine is launched per call, so repeated offsets each start their own refresh.
        scope.launch { RatingRefreshCoroutine(favouritesViewModel, rating, recipesRef, resultState) }
    }
}
