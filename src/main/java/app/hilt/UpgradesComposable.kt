/*
 * Route content for the upgrades screen: passes the caller's IapViewModel through unchanged, so
 * purchase state is shared with any other screen given the same instance, and wraps the controller
 * in a new UpgradesNavigator on each composition.
 */
package app.hilt

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.UpgradesNavigator
import app.ui.screens.UpgradesScreen
import com.drarerex.recipesapp.billing.IapViewModel

class UpgradesComposable (private val navController: NavHostController , private val iapViewModel: IapViewModel) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
                UpgradesScreen(
                    iapViewModel = iapViewModel,
                    navigator = UpgradesNavigator(navController = navController)
                )
    }
}
