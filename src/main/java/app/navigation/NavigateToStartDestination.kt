/*
 * Builds options that pop back to the graph's start route while saving state, then navigate
 * single-top with state restored.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

class NavigateToStartDestination(private val holder: RecipeDetailsNavigator): (NavOptionsBuilder) -> Unit {
    override fun invoke(
        options: NavOptionsBuilder
    ) {
        // A graph with no start route gets no pop step.
        holder.navController.graph.startDestinationRoute?.let { startDestination ->
            options.popUpTo(startDestination, PopUpToSaveState)
        }
        options.launchSingleTop = true
        options.restoreState = true
    }
}
