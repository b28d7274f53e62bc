/*
 * Route content for the profile screen: each composition wraps the shared controller in a fresh
 * ProfileNavigator and passes it on, ignoring the animation scope and back-stack entry.
 */
package app.hilt

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation.ProfileNavigator
import app.ui.screens.ProfileScreen
import androidx.navigation.NavHostController

class ProfileComposable (private val navController: NavHostController) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
                ProfileScreen(
                    navigator = ProfileNavigator(navController = navController)
                )
    }
}
