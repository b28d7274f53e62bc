package app.ui.state

import com.drarerex.recipesapp.analytics.AnalyticsClient
import com.drarerex.recipesapp.ui.viewmodels.ResetPasswordViewModel

/**
 * Sends the screen name "changePassword" to analytics each time it is called.
 */
suspend fun trackViewScreen(viewModel: ResetPasswordViewModel) {
    (viewModel.stateHolder as AnalyticsClient).trackScreen("changePassword")
}
