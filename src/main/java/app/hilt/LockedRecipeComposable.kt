package app.hilt

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.LockedRecipeNavigator
import app.ui.screens.LockedRecipeScreen

/**
 * Route content for the locked recipe screen; builds a fresh LockedRecipeNavigator on each composition
 * around the shared controller, and ignores the scope and back-stack entry.
 */
class LockedRecipeComposable (private val navController: NavHostController) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
                LockedRecipeScreen(
                    navigator = LockedRecipeNavigator(navController = navController)
                )
    }
}
