/*
 * Adapts a three-argument quantity callback by binding one ingredient and one option, passing
 * their ids along with the chosen quantity.
 */
package app.ui.screens

import com.drarerex.recipesapp.data.model.Ingredient
import com.drarerex.recipesapp.data.model.IngredientOptionUIDataModel

class IngredientOptionClickLambda(
    private val onOptionQuantity: (Int, Long, String) -> Unit,
    private val ingredient: Ingredient,
    private val option: IngredientOptionUIDataModel
) : (Int) -> Unit {
    override fun invoke(quantity: Int) {
        // A missing ingredient id falls back to -1, and a missing option id falls back to an empty
        // string.
        onOptionQuantity(
            quantity,
            ingredient.id ?: -1L,
            option.id ?: "",
        )
    }
}
