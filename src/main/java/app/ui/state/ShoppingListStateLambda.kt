/*
 * Rebuilds the shopping list by concatenating the resolvedIngredients of every recipe held by the
 * view model, then sorting the result with the view model's current sortType.
 */
package app.ui.state

import com.drarerex.recipesapp.data.model.ShoppingListUIDataModel
import com.drarerex.recipesapp.ui.viewmodels.ShoppingListViewModel

internal class ShoppingListStateLambda(private val viewModel: ShoppingListViewModel) : Function1<ShoppingListViewState, ShoppingListViewState> {
    override fun invoke(currentState: ShoppingListViewState): ShoppingListViewState {
        var merged = mutableListOf<ShoppingListUIDataModel>()
        val iterator = viewModel.recipes.iterator()
        while (iterator.hasNext()) {
            merged.addAll(iterator.next().resolvedIngredients)
        }
        // Sorting reads viewModel.currentState, not the currentState argument, so sortType comes
        // from the view model.
        return currentState.copy(shoppingList = ShoppingListViewModel.sortIngredients(merged, viewModel.currentState.sortType))
    }
}
