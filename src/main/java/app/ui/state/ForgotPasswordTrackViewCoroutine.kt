package app.ui.state

import com.drarerex.recipesapp.ui.viewmodels.ForgotPasswordViewModel

/**
 * Reports the forgot-password screen under the name "forgotPassword".
 */
suspend fun ForgotPasswordViewModel.trackViewScreen() {
        analyticsTracker.run {
            trackScreen("forgotPassword")
        }
    }
