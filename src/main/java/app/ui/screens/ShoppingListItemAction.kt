/*
 * Binds a view model and one shopping list item into a callback that removes that item through the
 * view model.
 */
package app.ui.screens

import com.drarerex.recipesapp.data.model.ShoppingListUIDataModel
import com.drarerex.recipesapp.ui.viewmodels.ShoppingListViewModel

class ShoppingListItemAction(
    private val viewModel: ShoppingListViewModel,
    private val item: ShoppingListUIDataModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.removeIngredient(item)
    }
}
