/*
 * Turns a Float rating callback into a coroutine that runs RecipeRatingUpdate with the view model,
 * the paged recipe holder and the current view state.
 */
package app.ui.screens

import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import app.ui.state.RecipesViewState
import com.drarerex.recipesapp.data.model.Recipe
import com.drarerex.recipesapp.ui.viewmodels.RecipesViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SliderRatingHandler(
    private val scope: CoroutineScope,
    private val viewModel: RecipesViewModel,
    private val recipeHolder: Ref.ObjectRef<LazyPagingItems<Recipe>?>,
    private val ratingState: State<RecipesViewState>,
) : (Float) -> Unit {

    override fun invoke(rating: Float) {
        // The holder is a Ref, so the coroutine reads whichever paging items it holds when it
        // runs, and each call launches separately without waiting for earlier ones.
        scope.launch { RecipeRatingUpdate(viewModel, rating, recipeHolder, ratingState) }
    }
}
