package app.hilt

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation.RecipesNavigator
import app.ui.screens.RecipesScreen
import com.drarerex.recipesapp.billing.IapViewModel
import com.drarerex.recipesapp.ui.viewmodels.AuthViewModel
import androidx.navigation.NavHostController

/**
 * Route content for the recipes screen; both view models come from the caller so their state
 * outlives this composable, and navigation goes through RecipesNavigator.
 */
class RecipesComposable (private val navController: NavHostController , private val authViewModel: AuthViewModel , private val iapViewModel: IapViewModel) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
                RecipesScreen(
                    navigator = RecipesNavigator(navController = navController),
                    authViewModel = authViewModel,
                    iapViewModel = iapViewModel
                )
    }
}
