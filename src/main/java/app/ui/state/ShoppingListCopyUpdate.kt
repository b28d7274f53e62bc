/*
 * Reducer that puts the given resolved ingredient list into the recipe held by the view model's
 * current state.
 */
package app.ui.state

import com.drarerex.recipesapp.data.model.ShoppingListUIDataModel
import com.drarerex.recipesapp.ui.viewmodels.ShoppingListIntermediateViewModel

class ShoppingListCopyUpdate(
    private val viewModel: ShoppingListIntermediateViewModel,
    private val recipes: List<ShoppingListUIDataModel>
) : (ShoppingListIntermediateViewState) -> ShoppingListIntermediateViewState {
    override fun invoke(state: ShoppingListIntermediateViewState): ShoppingListIntermediateViewState {
        // The recipe is read from viewModel.currentState(), not from the incoming state; if it is
        // null, the result's recipe is null as well.
        val currentRecipe = viewModel.currentState().recipe
        return state.copy(recipe = currentRecipe?.copy(resolvedIngredients = recipes))
    }
}
