package app.ui.state

import com.drarerex.recipesapp.ui.viewmodels.RecipeDetailsViewModel
import app.analytics.AnalyticsClient

/**
 * Casts analyticsTracker to AnalyticsClient; the cast throws if it is another type.
 */
suspend fun RecipeDetailsViewModel.trackViewScreen() {
        (analyticsTracker as AnalyticsClient).run {
            trackScreen("recipeDetails")
        }
    }
