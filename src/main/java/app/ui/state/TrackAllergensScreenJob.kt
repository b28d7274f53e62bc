/*
 * Logs a view of the allergens screen through the view model's analytics tracker.
 */
package app.ui.state

import com.drarerex.recipesapp.ui.viewmodels.AllergensViewModel

internal suspend fun AllergensViewModel.trackViewScreen() {
    analyticsTracker.trackScreen("allergens")
}
