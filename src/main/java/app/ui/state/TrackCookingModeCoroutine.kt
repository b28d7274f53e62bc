/*
 * Logs a cooking-mode activation event carrying the current recipe's id as a string under
 * recipe_id.
 */
package app.ui.state

import android.os.Bundle
import com.drarerex.recipesapp.ui.viewmodels.RecipeDetailsViewModel

internal suspend fun RecipeDetailsViewModel.trackCookingMode() {
    val recipeId = currentState.recipe.id.toString()
    val bundle = Bundle()
    bundle.putString("recipe_id", recipeId)
    analyticsTracker.logEvent(bundle, "cooking_mode_activation")
}
