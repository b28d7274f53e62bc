/*
 * Reducer that stores a recipe in the details state and picks the serving count to show.
 */
package app.ui.state

import com.drarerex.recipesapp.data.model.Recipe
import com.drarerex.recipesapp.ui.viewmodels.RecipeDetailsViewModel

class SetRecipeServings(private val recipe: Recipe, private val viewModel: RecipeDetailsViewModel) :
    (RecipeDetailsViewState) -> RecipeDetailsViewState {
    override fun invoke(state: RecipeDetailsViewState): RecipeDetailsViewState {
        return state.copy(
            recipe = recipe,
            selectedYield = if (viewModel.state.value.selectedYield
                <= 0
            ) {
                // For example, yield 0 with servings 4 gives 4, and null servings gives 1.
                recipe.servings ?: 1
            } else {
                viewModel.state.value.selectedYield
            }
        )
    }
}
