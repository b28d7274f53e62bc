package app.ui.state

import com.drarerex.recipesapp.ui.viewmodels.ForgotPasswordViewModel
import app.analytics.AnalyticsClient

/**
 * Casts analyticsTracker to AnalyticsClient, throwing if it is another type.
 */
suspend fun ForgotPasswordViewModel.trackViewScreen() {
        (analyticsTracker as AnalyticsClient).run {
            trackScreen("forgotPassword")
        }
    }
