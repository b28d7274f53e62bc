/*
 * Logs a "recipe_share" analytics event that carries the id of the recipe in the view model's
 * current state.
 */
package app.ui.state

import android.os.Bundle
import com.drarerex.recipesapp.ui.viewmodels.RecipeDetailsViewModel

/**
 * The id is read from currentState() at call time, so the event records the recipe held when
 * tracking runs.
 */
internal fun trackRecipeShare(viewModel: RecipeDetailsViewModel) {
        // The recipe id is sent as a string.
        val recipeId = viewModel.currentState().recipe.id
        viewModel.analyticsTracker
            .logEvent(
                Bundle().apply { putString("recipe_id", recipeId.toString()) },
                "recipe_share"
            )
    }
