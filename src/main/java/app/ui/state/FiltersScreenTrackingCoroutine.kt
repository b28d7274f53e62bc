package app.ui.state

import app.analytics.AnalyticsClient
import com.drarerex.recipesapp.ui.viewmodels.RecipesViewModel

/**
 * Logs the filters screen view.
 */
internal suspend fun RecipesViewModel.trackFiltersScreen() {
        (analyticsTracker as AnalyticsClient).trackScreen("filters")
    }
