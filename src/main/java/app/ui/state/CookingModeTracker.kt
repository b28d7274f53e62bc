package app.ui.state

import app.analytics.AnalyticsClient
import com.drarerex.recipesapp.ui.viewmodels.RecipeDetailsViewModel

/**
 * Logs the cooking-steps screen view; fails with a cast exception if the tracker is not an
 * AnalyticsClient.
 */
suspend fun trackCookingModeScreen(viewModel: RecipeDetailsViewModel) {
    (viewModel.analyticsTracker as AnalyticsClient).trackEvent("recipeCookingSteps")
}
