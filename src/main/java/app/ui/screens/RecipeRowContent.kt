/*
 * Fills a lazy list with the recipes stored in the view state under one category key, one item per
 * recipe.
 */
package app.ui.screens

import app.navigation.RecipesNavigator
import app.ui.state.RecipesViewState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.foundation.lazy.items
import com.drarerex.recipesapp.ui.viewmodels.RecipesViewModel

class RecipeRowContent(
    private val category: String,
    private val viewState: State<RecipesViewState>,
    private val navigator: RecipesNavigator,
    private val viewModel: RecipesViewModel
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // A category missing from the map yields an empty list, so no items are added.
        val recipes = viewState.value.carouselRecipes[category] ?: emptyList()

        // The same list is passed to RecipeItemContent, so each index stays within its range.
        scope.items(count = recipes.size) { index ->
            RecipeItemContent(recipes, viewState, navigator, viewModel)(this, index)
        }
    }
}
