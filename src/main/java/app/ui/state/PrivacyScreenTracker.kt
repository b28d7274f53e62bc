package app.ui.state

import app.analytics.AnalyticsClient
import com.drarerex.recipesapp.ui.viewmodels.MoreViewModel

class PrivacyScreenTracker(private val viewModel: MoreViewModel) {

    /**
     * Records a screen view under the fixed name "privacy".
     */
    suspend fun trackViewPrivacyScreen() {
        (viewModel.analyticsTracker as AnalyticsClient).trackScreen("privacy")
    }
}
