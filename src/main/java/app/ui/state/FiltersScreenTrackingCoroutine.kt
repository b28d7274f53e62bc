package app.ui.state

import com.drarerex.recipesapp.ui.viewmodels.RecipesViewModel

/**
 * Logs the filters screen view.
 */
internal suspend fun RecipesViewModel.trackFiltersScreen() {
        analyticsTracker.trackScreen("filters")
    }
