/*
 * Rates the recipe whose id is in showRateBottomSheet, copies the returned rating onto the
 * matching loaded paging item, then clears that id.
 */
package app.ui.screens

import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import app.ui.state.FavouritesViewState
import com.drarerex.recipesapp.data.model.Recipe
import com.drarerex.recipesapp.ui.viewmodels.FavouritesViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import app.ui.state.FavouritesRatingSheetUpdate

internal suspend fun RatingRefreshCoroutine(
    viewModel: FavouritesViewModel,
    rating: Float,
    recipesRef: Ref.ObjectRef<LazyPagingItems<Recipe>?>,
    ratingState: State<FavouritesViewState>
) {
    delay(100L)
    // toInt truncates, so a slider value of 3.7 is submitted as 3.
    val newRating = viewModel.rateRecipe(rating.toInt(), ratingState.value.showRateBottomSheet)
    var recipe = recipesRef.element?.itemSnapshotList?.items?.firstOrNull { candidate -> candidate.id == ratingState.value.showRateBottomSheet }
    // Nothing changes locally when the paging reference is null or the recipe is not among the
    // loaded items.
    recipe?.rating = newRating
    viewModel.setState(FavouritesRatingSheetUpdate(null))
}
