package app.ui.state

import com.drarerex.recipesapp.ui.viewmodels.ForgotPasswordViewModel
import tracking.AnalyticsClient

/**
 * Casts analyticsTracker to AnalyticsClient, throwing if it is another type.
 */
private suspend fun ForgotPasswordViewModel.trackViewScreen() {
        (analyticsTracker as AnalyticsClient).run {
            trackScreen("forgotPassword")
        }
    }
