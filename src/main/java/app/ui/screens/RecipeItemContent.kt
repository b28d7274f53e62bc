/*
 * Draws one recipe of a lazy list, chosen by index from the given recipes, so the index must lie
 * within that list. The card shows allergens only when the recipe has an allergen whose id is
 * among the view state's selected allergens. Clicking the card opens the recipe through the
 * navigator, and a rating click goes to the view model's selectRecipe.
 */
package app.ui.screens

import app.navigation.RecipesNavigator
import com.drarerex.recipesapp.data.model.Recipe
import com.drarerex.recipesapp.ui.viewmodels.RecipesViewModel
import app.ui.state.RecipesViewState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class RecipeItemContent(
    private val recipes: List<Recipe>,
    private val viewState: State<RecipesViewState>,
    private val navigator: RecipesNavigator,
    private val viewModel: RecipesViewModel
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val recipe = recipes[index]
        // A null allergen list counts as empty, which gives false; for example, selected ids {3}
        // and allergens with ids 1 and 3 give true.
        val hasSelectedAllergen = (recipe.allergens ?: emptyList()).any { allergen ->
            viewState.value.selectedAllergens.contains(allergen.id)
        }

        // Fills the parent's width, which is only reachable inside the LazyItemScope receiver.
        Box(modifier = with(scope) { Modifier.fillParentMaxWidth(1.0F) }) {
            RecipeCard(
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 24.dp).fillMaxWidth(),
                recipe = recipe,
                showAllergens = hasSelectedAllergen,
                onRecipeClick = { navigator.openRecipe(it) },
                onRatingClick = viewModel::selectRecipe
            )
        }
        // An 8.dp-wide spacer is emitted after the Box within the same item, so it follows every
        // card.
        Spacer(modifier = Modifier.width(8.dp))
    }
}
