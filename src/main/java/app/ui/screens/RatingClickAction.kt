/*
 * Click handler that passes the recipe id, widened with toLong, to onRatingClick.
 */
package app.ui.screens

import com.drarerex.recipesapp.data.CurrentConfig
import com.drarerex.recipesapp.data.model.Recipe

class RatingClickAction(
    private val recipe: Recipe,
    private val onRatingClick: (Long) -> Unit
) : () -> Unit {
    override fun invoke() {
        // A null id skips the callback. A ratingDisabled of exactly true also skips it, but a null
        // ratingDisabled lets the callback run.
        recipe.id?.let { dbId ->
            if (CurrentConfig.config.ratingDisabled == true) return@let
            onRatingClick.invoke(dbId.toLong())
        }
    }
}
