/*
 * Reducer for ShoppingListViewState that swaps shoppingList for the supplied list as given,
 * without sorting, and leaves every other field unchanged.
 */
package app.ui.state

import com.drarerex.recipesapp.data.model.ShoppingListUIDataModel

internal class SetShoppingItemsLambda(private val value: List<ShoppingListUIDataModel>) : Function1<ShoppingListViewState, ShoppingListViewState> {
    override fun invoke(currentState: ShoppingListViewState): ShoppingListViewState =
        currentState.copy(shoppingList = value)
}
