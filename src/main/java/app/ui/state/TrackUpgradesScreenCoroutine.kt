/*
 * Reports a screen view of the upgrades screen to analytics.
 */
package app.ui.state

import com.drarerex.recipesapp.ui.viewmodels.UpgradesViewModel

internal suspend fun UpgradesViewModel.trackViewScreen() {
    analyticsTracker.trackScreen("upgrades")
}
