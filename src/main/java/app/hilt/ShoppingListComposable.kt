package app.hilt

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation.ShoppingListNavigator
import app.ui.screens.ShoppingListScreen
import androidx.navigation.NavHostController

/**
 * Route content for the shopping list screen; a new ShoppingListNavigator is built on each composition
 * over the shared controller.
 */
class ShoppingListComposable (private val navController: NavHostController) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
                ShoppingListScreen(
                    navigator = ShoppingListNavigator(navController = navController)
                )
    }
}
