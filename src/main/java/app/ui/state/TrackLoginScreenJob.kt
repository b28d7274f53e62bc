/*
 * Logs a view of the login screen through the view model's analytics tracker.
 */
package app.ui.state

import com.drarerex.recipesapp.ui.viewmodels.LoginViewModel

internal suspend fun LoginViewModel.trackViewScreen() {
    analyticsTracker.trackScreen("login")
}
