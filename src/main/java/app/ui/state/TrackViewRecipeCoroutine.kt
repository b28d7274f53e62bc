package app.ui.state

import android.os.Bundle
import app.analytics.AnalyticsClient
import com.drarerex.recipesapp.ui.viewmodels.RecipeDetailsViewModel

/**
 * The cast throws ClassCastException when analyticsTracker is not an AnalyticsClient; the recipe
 * id is logged as a string.
 */
fun RecipeDetailsViewModel.trackViewRecipe() {
    val recipeId = currentState().recipe.id.toString()
    val bundle = Bundle().apply {
        putString("recipe_id", recipeId)
    }
    (analyticsTracker as AnalyticsClient).firebaseAnalytics.logEvent(bundle, "recipe_view")
}
