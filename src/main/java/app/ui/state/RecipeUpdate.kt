/*
 * Returns a copy of RecipeDetailsViewState holding the new recipe, with showRateBottomSheet reset
 * to false.
 */
package app.ui.state

import com.drarerex.recipesapp.data.model.Recipe

internal class RecipeUpdate(private val recipe: Recipe) : (RecipeDetailsViewState) -> RecipeDetailsViewState {
    override fun invoke(state: RecipeDetailsViewState) = state.copy(recipe = recipe, showRateBottomSheet = false,)
}
