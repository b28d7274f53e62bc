package app.ui.screens

import app.ui.state.SetLongUpdate
import com.drarerex.recipesapp.ui.viewmodels.ShoppingListIntermediateViewModel

@Suppress("FunctionName")
internal class ShoppingListIdHandler(
    private val viewModel: ShoppingListIntermediateViewModel
) : (Long) -> Unit {
    /**
     * Wraps the id in SetLongUpdate and hands it to the view model's invoke.
     */
    override fun invoke(shoppingListId: Long) =
        viewModel(SetLongUpdate(shoppingListId))
}
