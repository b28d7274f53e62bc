/*
 * Options for switching top-level routes: pops back to the start destination inclusively, or skips
 * that when the graph has no start route, then keeps a single top copy and restores saved state.
 */
package app.hilt

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

class NavigateToRoute (private val navController: NavController) : (NavOptionsBuilder) -> Unit {
    override operator fun invoke(it: NavOptionsBuilder) {
        navController.graph.startDestinationRoute?.let { startDest ->
            it.popUpTo(startDest, PopUpToInclusive)
        }
        it.launchSingleTop = true
        it.restoreState = true
    }
}
