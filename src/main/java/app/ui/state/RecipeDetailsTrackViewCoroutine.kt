package app.ui.state

import com.drarerex.recipesapp.ui.viewmodels.RecipeDetailsViewModel

/**
 * Reports the recipe details screen under the name "recipeDetails".
 */
suspend fun RecipeDetailsViewModel.trackViewScreen() {
        analyticsTracker.run {
            trackScreen("recipeDetails")
        }
    }
