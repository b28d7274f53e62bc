package app.ui.state

import app.analytics.AnalyticsClient
import com.drarerex.recipesapp.ui.viewmodels.FavouritesViewModel

/**
 * Records a screen view named "favorites" with the analytics client.
 */
internal suspend fun FavouritesViewModel.trackViewScreen() {
    (analyticsTracker as AnalyticsClient).trackScreen("favorites")
}
