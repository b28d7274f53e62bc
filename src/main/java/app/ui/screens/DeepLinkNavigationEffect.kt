/*
 * Suspend effect that waits 300 ms, pops the current destination with navigateUp, and then
 * navigates to the recipes route, passing NavigateToFeed with that navigate call.
 */
package app.ui.screens

import app.navigation.DetailNavigator
import app.navigation.NavigateToFeed
import app.navigation.RecipesDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

@Suppress("FunctionName")
internal class DeepLinkNavigationEffect(
    private val navigator: DetailNavigator
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(300)
        navigator.navController.navigateUp()
        navigator.navController.navigate(RecipesDestination.destination.route(), NavigateToFeed)
    }
}
