package app.ui.state

import android.os.Bundle
import com.drarerex.recipesapp.ui.viewmodels.RecipeDetailsViewModel

/**
 * The recipe id is logged as a string.
 */
fun RecipeDetailsViewModel.trackViewRecipe() {
    val recipeId = currentState().recipe.id.toString()
    val bundle = Bundle().apply {
        putString("recipe_id", recipeId)
    }
    analyticsTracker.logEvent(bundle, "recipe_view")
}
