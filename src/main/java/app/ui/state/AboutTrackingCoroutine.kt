/*
 * Reports the about screen to the view model's analytics as "about".
 */
package app.ui.state

import com.drarerex.recipesapp.ui.viewmodels.AboutViewModel

suspend fun AboutViewModel.trackAboutScreen() {
    analytics.trackScreen("about")
}
