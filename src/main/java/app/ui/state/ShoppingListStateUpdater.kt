/*
 * Reducer that swaps the view state's shopping list for the items given at construction, leaving
 * other fields as they were.
 */
package app.ui.state

import com.drarerex.recipesapp.data.model.ShoppingListUIDataModel

class ShoppingListStateUpdater(private val items: List<ShoppingListUIDataModel>) : (ShoppingListViewState) -> ShoppingListViewState {
    override fun invoke(state: ShoppingListViewState): ShoppingListViewState {
        return state.copy(shoppingList = items)
    }
}
