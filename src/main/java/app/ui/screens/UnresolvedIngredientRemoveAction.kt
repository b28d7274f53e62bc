/*
 * Click handler holding a view model and one shopping-list item; each invocation calls
 * removeIngredient with that same item.
 */
package app.ui.screens

import com.drarerex.recipesapp.data.model.ShoppingListUIDataModel
import com.drarerex.recipesapp.ui.viewmodels.ShoppingListViewModel

class UnresolvedIngredientRemoveAction(
    private val viewModel: ShoppingListViewModel,
    private val shoppingListItem: ShoppingListUIDataModel
) : () -> Unit {
    override fun invoke() {
        viewModel.removeIngredient(shoppingListItem)
    }
}
