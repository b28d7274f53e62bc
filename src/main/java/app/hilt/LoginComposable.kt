package app.hilt

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation.LoginNavigator
import app.ui.screens.LoginScreen
import androidx.navigation.NavHostController

/**
 * Route content for the login screen; wraps the shared controller in a LoginNavigator and ignores
 * the scope and back-stack entry.
 */
class LoginComposable (private val navController: NavHostController) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
                LoginScreen(
                    navigator = LoginNavigator(navController = navController)
                )
    }
}
