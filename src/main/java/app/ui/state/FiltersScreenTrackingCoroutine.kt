package app.ui.state

import app.analytics.AnalyticsClient
import com.drarerex.recipesapp.ui.viewmodels.RecipesViewModel

/**
 * Logs the filters screen view; throws ClassCastException unless tracker is an AnalyticsClient.
 */
internal suspend fun RecipesViewModel.track() {
        (tracker as AnalyticsClient).trackScreen("filters")
    }
