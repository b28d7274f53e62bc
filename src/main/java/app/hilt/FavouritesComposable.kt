/*
 * Route content for the favourites screen: each composition wraps the shared controller in a fresh
 * FavouritesNavigator and passes it on, ignoring the animation scope and back-stack entry.
 */
package app.hilt

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation.FavouritesNavigator
import app.ui.screens.FavouritesScreen
import androidx.navigation.NavHostController

class FavouritesComposable (private val navController: NavHostController) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
                FavouritesScreen(
                    navigator = FavouritesNavigator(navController = navController)
                )
    }
}
