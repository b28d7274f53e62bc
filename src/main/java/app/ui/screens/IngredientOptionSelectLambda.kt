/*
 * Forwards a quantity selection to the view model, reordering the arguments so optionId comes
 * before ingredientId.
 */
package app.ui.screens

import com.drarerex.recipesapp.ui.viewmodels.ShoppingListIntermediateViewModel

internal class IngredientOptionSelectLambda(
    private val viewModel: ShoppingListIntermediateViewModel
) : (Int, Long, String) -> Unit {
    override fun invoke(quantity: Int, ingredientId: Long, optionId: String) {
        viewModel.setOptionQuantity(quantity, optionId, ingredientId)
    }
}
