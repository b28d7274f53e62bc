/*
 * Returns a copy of the shopping list state holding the given item list; the list reference is
 * stored as is, so later changes to a mutable list show in the state.
 */
package app.ui.state

import com.drarerex.recipesapp.data.model.ShoppingListUIDataModel

class ShoppingListUpdater(
 private val shoppingListItems: List<ShoppingListUIDataModel>
) : (ShoppingListViewState) -> ShoppingListViewState {
 override fun invoke(state: ShoppingListViewState): ShoppingListViewState {
  return state.copy(shoppingList = shoppingListItems)
 }
}
