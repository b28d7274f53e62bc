/*
 * Applies a rating picked in the rate sheet. After a 100 ms pause it rates the recipe whose id the
 * sheet state holds. It then copies the returned rating into the matching paging item and carousel
 * recipes, republishes the carousel groups and clears the rating-sheet state.
 */
package app.ui.screens

import com.drarerex.recipesapp.data.model.Recipe
import com.drarerex.recipesapp.ui.viewmodels.RecipesViewModel
import androidx.compose.runtime.State
import app.ui.state.RecipesRatingSheetUpdate
import app.ui.state.RecipeGroupsUpdate
import app.ui.state.RecipesViewState
import kotlin.jvm.internal.Ref
import androidx.paging.compose.LazyPagingItems

internal suspend inline fun RecipeRatingUpdate(viewModel: RecipesViewModel, rating: Float, recipesHolder: Ref.ObjectRef<LazyPagingItems<Recipe>?>, state: State<RecipesViewState>) {
    kotlinx.coroutines.delay(100)
    // The float rating is truncated by toInt, so 4.9 is sent as 4.
    val newRating = viewModel.rateRecipe(rating.toInt(), state.value.showRateBottomSheet)
    recipesHolder.element?.itemSnapshotList?.items?.firstOrNull { it.id == state.value.showRateBottomSheet }?.rating =
        newRating
    val recipeId = state.value.showRateBottomSheet
    val carouselRecipes = viewModel.currentState().carouselRecipes
    carouselRecipes.values.flatten().filter { it.id == recipeId }.forEach {it.rating = newRating}
    viewModel.setState(RecipeGroupsUpdate(carouselRecipes))
    viewModel.setState(RecipesRatingSheetUpdate(null))
}
