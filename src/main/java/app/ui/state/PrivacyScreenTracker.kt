/*
 * Reports a "privacy" screen view to the analytics tracker.
 */
package app.ui.state

import com.drarerex.recipesapp.ui.viewmodels.MoreViewModel

class PrivacyScreenTracker(private val viewModel: MoreViewModel) {

    suspend fun trackViewPrivacyScreen() {
        viewModel.analyticsTracker.trackScreen("privacy")
    }
}
