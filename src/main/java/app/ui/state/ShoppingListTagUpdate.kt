/*
 * Builds a shopping-list state whose recipe carries the given resolved ingredients and selected
 * tag. The recipe is read from viewModel.currentState() rather than from the state that is passed
 * in.
 */
package app.ui.state

import com.drarerex.recipesapp.data.model.ShoppingListTag
import com.drarerex.recipesapp.data.model.ShoppingListUIDataModel
import com.drarerex.recipesapp.ui.viewmodels.ShoppingListIntermediateViewModel

internal class ShoppingListTagUpdate(private val viewModel: ShoppingListIntermediateViewModel, private val items: List<ShoppingListUIDataModel>, private val tag: ShoppingListTag) : (ShoppingListIntermediateViewState) -> ShoppingListIntermediateViewState {
    override fun invoke(state: ShoppingListIntermediateViewState): ShoppingListIntermediateViewState {
        val recipe = viewModel.currentState().recipe
        // A null recipe stays null, so the items and tag are dropped.
        return state.copy(recipe = recipe?.copy(resolvedIngredients = items, selectedTag = tag))
    }
}
