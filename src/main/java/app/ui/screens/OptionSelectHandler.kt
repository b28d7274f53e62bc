/*
 * Adapts an (index, itemId, optionId) callback to setOptionQuantity, which takes the option id
 * before the item id, so the arguments are reordered.
 */
package app.ui.screens

import com.drarerex.recipesapp.ui.viewmodels.ShoppingListIntermediateViewModel

@Suppress("FunctionName")
internal class OptionSelectHandler(
    private val viewModel: ShoppingListIntermediateViewModel
) : (Int, Long, String) -> Unit {
    override fun invoke(index: Int, itemId: Long, optionId: String) =
        viewModel.setOptionQuantity(index, optionId, itemId)
}
