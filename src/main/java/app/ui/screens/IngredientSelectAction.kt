/*
 * Accepts an ingredient as a one-argument callback and does nothing with it.
 */
package app.ui.screens

import com.drarerex.recipesapp.data.model.Ingredient

class IngredientSelectAction : Function1<Ingredient, Unit> {
    override fun invoke(ingredient: Ingredient) {
    }
}
