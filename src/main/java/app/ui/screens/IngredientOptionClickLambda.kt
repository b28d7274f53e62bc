package app.ui.screens

import com.drarerex.recipesapp.data.model.Ingredient
import com.drarerex.recipesapp.data.model.IngredientOptionUIDataModel

/**
 * Binds an ingredient and option so a quantity-only callback can forward all three values.
 */
class IngredientOptionClickLambda(
    private val onOption1: (Int, Long, String) -> Unit,
    private val ingredient: Ingredient,
    private val option: IngredientOptionUIDataModel
) : (Int) -> Unit {
    override fun invoke(quantity: Int) {
        onOption1(
            quantity,
            ingredient.id ?: -1L,
            option.id ?: "",
        )
    }
}
