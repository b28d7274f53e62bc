/*
 * Callback that turns a boxed quantity into an onSelect call carrying the captured ingredient and
 * option ids.
 */
package app.ui.screens

import com.drarerex.recipesapp.data.model.Ingredient
import com.drarerex.recipesapp.data.model.IngredientOptionUIDataModel

class IngredientOptionSelectAction(
    private val onSelect: (Int, Long, String) -> Unit,
    private val ingredient: Ingredient,
    private val ingredientOption: IngredientOptionUIDataModel
) : (Any?) -> Unit {
    override fun invoke(quantity: Any?) {
        // A null ingredient id becomes -1L and a null option id becomes the empty string, so
        // onSelect never receives null.
        onSelect.invoke(
            (quantity as Number).toInt(),
            ingredient.id ?: -1L,
            ingredientOption.id ?: ""
        )
    }
}
