/*
 * Builds a new state whose recipe is the view model's current recipe with resolvedIngredients
 * replaced by the given list.
 */
package app.ui.state

import com.drarerex.recipesapp.data.model.ShoppingListUIDataModel
import com.drarerex.recipesapp.ui.viewmodels.ShoppingListIntermediateViewModel

class ShoppingListRecipeCopyUpdate(
    private val viewModel: ShoppingListIntermediateViewModel,
    private val recipes: List<ShoppingListUIDataModel>
) : (ShoppingListIntermediateViewState) -> ShoppingListIntermediateViewState {
    override fun invoke(state: ShoppingListIntermediateViewState): ShoppingListIntermediateViewState {
        // The incoming state only supplies the other fields.
        val current = viewModel.currentState()
        val currentRecipe = current.recipe
        // When the current recipe is null, the safe call yields null, so the returned state's
        // recipe is null even if the incoming state held one.
        return state.copy(recipe = currentRecipe?.copy(resolvedIngredients = recipes))
    }
}
