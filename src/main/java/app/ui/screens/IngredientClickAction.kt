/*
 * Passes the ingredient's id to onIdClick when invoked, sending -1 when the id is null.
 */
package app.ui.screens

import com.drarerex.recipesapp.data.model.Ingredient

class IngredientClickAction(
    private val onIdClick: (Long) -> Unit,
    private val ingredient: Ingredient
) : Function0<Unit> {
    override fun invoke() {
        onIdClick(ingredient.id ?: -1)
    }
}
