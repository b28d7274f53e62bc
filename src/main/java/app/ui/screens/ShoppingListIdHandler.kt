package app.ui.screens

import app.ui.state.ShowAlternativesUpdate
import com.drarerex.recipesapp.ui.viewmodels.ShoppingListIntermediateViewModel

@Suppress("FunctionName")
internal class ShoppingListIdHandler(
    private val viewModel: ShoppingListIntermediateViewModel
) : (Long) -> Unit {
    /**
     * Wraps the id in ShowAlternativesUpdate and hands it to the view model's invoke.
     */
    override fun invoke(shoppingListId: Long) =
        viewModel.setState(ShowAlternativesUpdate(shoppingListId))
}
