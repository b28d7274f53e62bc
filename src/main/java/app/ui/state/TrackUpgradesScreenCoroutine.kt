package app.ui.state

import app.analytics.AnalyticsClient
import com.drarerex.recipesapp.ui.viewmodels.UpgradesViewModel

/**
 * Records a screen view named "upgrades" with the analytics client.
 */
internal suspend fun UpgradesViewModel.trackViewScreen() {
    (analyticsTracker as AnalyticsClient).trackScreen("upgrades")
}
