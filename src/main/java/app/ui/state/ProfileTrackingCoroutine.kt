/*
 * Reports the profile screen to the view model's analytics as "profile".
 */
package app.ui.state

import com.drarerex.recipesapp.ui.viewmodels.ProfileViewModel

suspend fun ProfileViewModel.trackProfileScreen() {
    analytics.trackScreen("profile")
}
