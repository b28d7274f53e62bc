package app.ui.screens

import app.ui.navigation.HomeDestination
import app.ui.navigation.HomeNavOptions
import app.ui.navigation.RecipeDetailsNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

@Suppress("FunctionName")
internal class DeepLinkNavigationEffect(
    private val deepLinkState: RecipeDetailsNavigator
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Waits 300 ms before navigating, giving the current screen time to settle first.
        delay(300)
        // Pops the deep-linked screen first so Home is not stacked on top of it.
        deepLinkState.navController.navigateUp()
        deepLinkState.navController.navigate(HomeDestination.route, HomeNavOptions(deepLinkState))
    }
}
