/*
 * Reports a "home" screen view through the recipes analytics tracker.
 */
package app.ui.state

import com.drarerex.recipesapp.ui.viewmodels.RecipesViewModel

internal suspend fun trackHomeScreen(viewModel: RecipesViewModel) {
    viewModel.analyticsTracker.trackScreen("home")
}
