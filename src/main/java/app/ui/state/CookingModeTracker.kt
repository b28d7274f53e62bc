package app.ui.state

import com.drarerex.recipesapp.ui.viewmodels.RecipeDetailsViewModel

/**
 * Logs the cooking-steps screen view.
 */
suspend fun trackCookingModeScreen(viewModel: RecipeDetailsViewModel) {
    viewModel.analyticsTracker.trackScreen("recipeCookingSteps")
}
