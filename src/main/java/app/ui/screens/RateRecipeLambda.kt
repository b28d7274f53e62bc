/*
 * Calls rateRecipe with the recipe id as a Long only when the id exists and ratingDisabled is not
 * true, which lets null through.
 */
package app.ui.screens

import com.drarerex.recipesapp.data.CurrentConfig
import com.drarerex.recipesapp.data.model.Recipe

class RateRecipeLambda(
    private val recipe: Recipe,
    private val rateRecipe: (Long) -> Unit
) : () -> Unit {
    override fun invoke() {
        recipe.id?.let {
            if (CurrentConfig.config.ratingDisabled != true) {
                rateRecipe(it.toLong())
            }
        }
    }
}
