package app.hilt

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation.MoreNavigator
import app.ui.screens.MoreScreen
import androidx.navigation.NavHostController

/**
 * Route content for the menu screen; wraps the shared controller in a MoreNavigator created again
 * on every composition.
 */
class MoreComposable (private val navController: NavHostController) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
                MoreScreen(
                    navigator = MoreNavigator(navController = navController)
                )
    }
}
