/*
 * Runs as a callback that picks a screen from a stored token. It reads the default shared
 * preferences through the view model's settings context, then navigates to the profile or the
 * login web view.
 */
package app.ui.screens

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.drarerex.recipesapp.ui.viewmodels.AuthViewModel
import app.navigation.RecipesNavigator
import app.navigation.ProfileDestination
import app.navigation.LoginWebviewDestination

class AuthTokenCheck(
    private val viewModel: AuthViewModel,
    private val navigator: RecipesNavigator
) : (() -> Unit) {
    override fun invoke() {
        val sharedPref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(viewModel.settings.context)
        val userToken = sharedPref.getString(".jwtToken", "")
        // A missing key returns the "" default, and it goes to login just as a null or blank token
        // does.
        if (userToken?.isNotBlank() == true) {
            navigator.navController.navigate(ProfileDestination.destination.route())
        } else {
            navigator.navController.navigate(LoginWebviewDestination.destination.route())
        }
    }
}
