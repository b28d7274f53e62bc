/*
 * A reducer that returns a copy of ShoppingListViewState whose shoppingList is the given items.
 * The input state and its other fields stay unchanged.
 */
package app.ui.state

import com.drarerex.recipesapp.data.model.ShoppingListUIDataModel

class ShoppingListItemsUpdater(
    private val items: List<ShoppingListUIDataModel>
) : Function1<ShoppingListViewState, ShoppingListViewState> {
    override fun invoke(it: ShoppingListViewState): ShoppingListViewState {
        return it.copy(
            shoppingList = items
        )
    }
}
