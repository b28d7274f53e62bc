package app.hilt

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation.AboutNavigator
import app.ui.screens.AboutScreen
import androidx.navigation.NavHostController

/**
 * Route content for the about screen; wraps the shared controller in an AboutNavigator created
 * again on every composition.
 */
class AboutComposable (private val navController: NavHostController) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
                AboutScreen(
                    navigator = AboutNavigator(navController = navController)
                )
    }
}
