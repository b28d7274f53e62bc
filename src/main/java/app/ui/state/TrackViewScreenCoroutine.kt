/*
 * Records a screen view named changePassword through the view model's analytics.
 */
package app.ui.state

import com.drarerex.recipesapp.ui.viewmodels.ResetPasswordViewModel

suspend fun trackViewScreen(viewModel: ResetPasswordViewModel) {
    viewModel.analytics.trackScreen("changePassword")
}
