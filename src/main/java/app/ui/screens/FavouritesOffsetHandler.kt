package app.ui.screens

import app.ui.state.FavouritesViewState
import com.drarerex.recipesapp.data.model.Recipe
import com.drarerex.recipesapp.ui.viewmodels.FavouritesViewModel
import kotlin.jvm.internal.Ref

/**
 * Receives a float offset and, for each one, starts a coroutine in the given scope that refreshes
 * ratings and writes the result state.
 */
class FavouritesOffsetHandler(
    val scope: ue.f0_2,
    val favouritesViewModel: FavouritesViewModel,
    val recipesRef: Ref.ObjectRef<w4.a_2<Recipe>>,
    val resultState: r0.n3_2<FavouritesViewState>
) : (Float) -> Unit {

    override fun invoke(offset: Float) {
        val newScope = RatingRefreshCoroutine(favouritesViewModel, offset, recipesRef, resultState, null)
        // A new coroutine is launched per call, so repeated offsets each start their own refresh.
        com.google.protobuf.d2_2.k(scope, null, null, newScope, 3)
    }
}
