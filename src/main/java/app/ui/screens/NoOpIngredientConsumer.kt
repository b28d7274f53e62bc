/*
 * Takes an ingredient as callback input and performs no action on it.
 */
package app.ui.screens

import com.drarerex.recipesapp.data.model.Ingredient

class NoOpIngredientConsumer : Function1<Ingredient, Unit> {
    override fun invoke(it: Ingredient) {
    }
}
