package app.ui.screens

import com.drarerex.recipesapp.data.model.Ingredient

class IngredientLogAction : Function1<Ingredient, Unit> {
    /**
     * Accepts the ingredient and does nothing with it.
     */
    override fun invoke(it: Ingredient) {
    }
}
