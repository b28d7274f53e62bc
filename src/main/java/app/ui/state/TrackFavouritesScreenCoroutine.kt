/*
 * Reports a screen view of the favourites screen to analytics.
 */
package app.ui.state

import com.drarerex.recipesapp.ui.viewmodels.FavouritesViewModel

internal suspend fun FavouritesViewModel.trackViewScreen() {
    analyticsTracker.trackScreen("favorites")
}
