package app.ui.state

import android.os.Bundle
import app.analytics.AnalyticsClient
import com.drarerex.recipesapp.ui.viewmodels.RecipeDetailsViewModel

internal fun trackRecipeShare(viewModel: RecipeDetailsViewModel) {
        // Casts assume the view model already holds a RecipeDetailsViewState and an
        // AnalyticsClient tracker; any other type throws ClassCastException. The recipe id is sent
        // as a string.
        val recipeId = (viewModel.currentState() as RecipeDetailsViewState).recipe.id
        (viewModel.analyticsTracker as AnalyticsClient).firebase
            .logEvent(
                Bundle().apply { putString("recipe_id", recipeId.toString()) },
                "recipe_share"
            )
    }
