/*
 * Builds the app's main Compose shell: a bottom tab bar, a debug dialog for editing the API base
 * URL, and the navigation graph that maps each route to its screen. BottomBar takes its visibility
 * from the shared BottomBarVisibility LiveData and the current route from the NavController's back
 * stack flow, and draws only when both allow it. ScreenContent creates the auth and
 * in-app-purchase view models once and hands those same instances to the screens that take them.
 * Tapping Favourites without the entitlement sends the user to the PayWallRoute or Upgrades
 * destination declared in the graph below.
 */
package app.hilt

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.preference.PreferenceManager
import app.navigation.AboutDestination
import app.navigation.AllergensDestination
import app.navigation.BottomNavItem
import app.navigation.FavouritesDestination
import app.navigation.ForgotPasswordDestination
import app.navigation.LoginWebviewDestination
import app.navigation.MoreDestination
import app.navigation.PayWallRoute
import app.navigation.ProfileDestination
import app.navigation.RecipeDetailsDestination
import app.navigation.RecipeDetailsRoute
import app.navigation.RecipeInstructionsDestination
import app.navigation.RecipeLockedDestination
import app.navigation.RecipePageDestination
import app.navigation.RecipesDestination
import app.navigation.ResetPasswordRoute
import app.navigation.ShoppingListDestination
import app.navigation.SignUpDestination
import app.navigation.UpgradesDestination
import app.state.BottomBarVisibility
import app.ui.theme.AppShapes
import app.ui.theme.LabelTextColor
import com.drarerex.recipesapp.billing.IapViewModel
import com.drarerex.recipesapp.data.CurrentConfig
import com.drarerex.recipesapp.data.cache.CurrentUser
import com.drarerex.recipesapp.ui.viewmodels.AuthViewModel
import com.drarerex.recipesapp.ui.viewmodels.DebugViewModel
import java.util.Locale
import persistence.KeyValuePersistentData

/**
 * Shows the tab bar only while BottomBarVisibility holds true and the current route is one of the
 * four tab routes; anywhere else it emits nothing.
 */
@Composable
fun BottomBar(navController: NavController) {
    val liveData = BottomBarVisibility.liveData
    // Seeded from the LiveData's current value, which may be null before anything is set; null
    // keeps the bar hidden because the check below compares against true.
    var showBottomBar by remember { mutableStateOf(liveData.value) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the LiveData and lifecycle owner, so the observer is registered again if either
    // changes, and it is removed on dispose so it stops writing to this composable's state once it
    // leaves the composition.
    DisposableEffect(liveData, lifecycleOwner) {
        val observer = Observer<Boolean> { value -> showBottomBar = value }
        liveData.observe(lifecycleOwner, observer)
        onDispose {
            liveData.removeObserver(observer)
        }
    }
    // Starts as null until the first back stack entry is emitted, so on the first frame
    // currentRoute is null and the bar stays hidden.
    val currentBackStackEntry by navController.currentBackStackEntryFlow.collectAsState(initial = null)
    val currentRoute = currentBackStackEntry?.destination?.route

    val tabs = listOf(
        BottomNavItem.RecipesTab.tab,
        BottomNavItem.FavouritesTab.tab,
        BottomNavItem.ShoppingListTab.tab,
        BottomNavItem.MoreTab.tab,
    )

    // Both conditions must hold: with visibility true but the current route being the recipe
    // details route, contains() is false and no bar is drawn.
    if (showBottomBar == true && tabs.map { it.route }.contains(currentRoute)) {
        BottomNavigation(
            backgroundColor = Color.White,
            contentColor = Color.Gray
        ) {
            tabs.forEach { screen ->
                BottomNavigationItem(
                    modifier = Modifier.padding(
                        start = 0.dp,
                        top = 16.dp,
                        end = 0.dp
                    ),
                    selected = currentRoute == screen.route,
                    onClick = {
                        if (screen == BottomNavItem.FavouritesTab.tab && CurrentConfig.config.entitlements?.containsKey("favoriteRecipes") == true && CurrentUser.entitlements["favoriteRecipes"] != true) {
                            // do not allow user to go to favorites because they are not entitled
                            CurrentConfig.config.entitlements?.get("favoriteRecipes")?.revenueCat?.firstOrNull()
                                ?.let {
                                    // Reached only for the Favourites tab when the config declares
                                    // a favoriteRecipes entitlement and the user's entitlement map
                                    // does not hold true for it, a missing key counting as not
                                    // entitled; the first offer listed for that entitlement
                                    // becomes the paywall argument.
                                    navController.navigate(
                                        PayWallRoute.destination.createRoute(
                                            PayWallRoute.Arguments(
                                                it
                                            )
                                        )
                                    )
                                } ?: run {
                                // Used when the entitlement has no offer list or the list is
                                // empty.
                                navController.navigate(UpgradesDestination.destination.route)
                            }

                        } else {
                            // Every other tab, and Favourites when the user is entitled or the
                            // config declares no such entitlement, navigates with the options from
                            // NavigateToRoute.
                            navController.navigate(screen.route, NavigateToRoute(navController))
                        }
                    },
                    icon = {
                        screen.iconRes?.let {
                            // A tab whose iconRes is null gets no icon, and a tab without titleRes
                            // gets no label.
                            Icon(
                                painter = painterResource(it),
                                contentDescription = "",
                                modifier = Modifier.size(24.dp)
                            )
                        }
                    },
                    label = {
                        screen.titleRes?.let {
                            // Upper-cased with Locale.ROOT so the label does not change with the
                            // device locale; under Turkish rules, for example, "i" would map to a
                            // dotted capital.
                            Text(
                                text = stringResource(id = it).uppercase(
                                    Locale.ROOT
                                ),
                                fontSize = 10.sp
                            )
                        }
                    },
                    alwaysShowLabel = true,
                    selectedContentColor = MaterialTheme.colorScheme.primary,
                    unselectedContentColor = LabelTextColor
                )
            }
        }
    }


}

/**
 * Holds the edited URL in local state seeded once from currentBaseUrl; because remember has no
 * key, a later change to currentBaseUrl is not picked up while the dialog stays in composition.
 */
@Composable
fun BaseUrlDialog(currentBaseUrl: String, onDismiss: () -> Unit, onNewBaseUrl: (String) -> Unit) {
    val text = remember { mutableStateOf(currentBaseUrl) }
    Dialog(onDismissRequest = onDismiss) {
        Surface(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
            shape = AppShapes.large,
            color = Color.White
        ) {
            // The content gets the same state holder that was seeded above, plus both callbacks.
            BaseUrlComponents.BaseUrlDialogContent(onNewBaseUrl, onDismiss, text)
        }
    }
}

/**
 * Hosts the navigation graph, starting at the recipes list, and shows the base URL dialog on top
 * when a shake has been detected and the config enables the debug menu.
 */
@Composable
fun ScreenContent(
    navController: NavHostController,
    keyValuePersistentData: KeyValuePersistentData,
    debugViewModel: DebugViewModel
) {
    // Created here, outside the NavHost, so they are not tied to a single destination and one
    // instance of each can be passed to several screens.
    val authViewModel: AuthViewModel = hiltViewModel()
    val iapViewModel: IapViewModel = hiltViewModel()
    // Reading .value on the collected state makes this function recompose whenever shakeTriggered
    // changes.
    val showDebugDialog = debugViewModel.shakeTriggered.collectAsState().value
    if (showDebugDialog && CurrentConfig.config.debugMenuEnabled) {
        // The shown URL is read from default shared preferences under the .baseUrl key, falling
        // back to the fixed default when absent; dismissing clears the shake flag, which hides the
        // dialog on the next recomposition, and a new URL is stored through
        // keyValuePersistentData.
        BaseUrlDialog(
            PreferenceManager
                .getDefaultSharedPreferences(keyValuePersistentData.context)
                .getString(".baseUrl", "https://api.example/")
                ?: "https://api.example/",
            { debugViewModel.shakeTriggered.value = false },
            { newBaseUrl -> keyValuePersistentData.putString(".baseUrl", newBaseUrl) }
        )
    }


    // Each destination calls its screen factory with navController, plus shared view models where
    // needed, and invokes the returned function with this composable's scope and the back stack
    // entry.
    NavHost(
        navController = navController,
        startDestination = RecipesDestination.destination.route,
    ) {
        composable(
            route = RecipesDestination.destination.route
        ) {
            RecipesComposable(
                navController,
                authViewModel,
                iapViewModel
            )(this, it)
        }
        composable(
            route = RecipeDetailsDestination.destination.route,
            arguments = listOf(navArgument("recipeId") { type = NavType.StringType })
        ) {
            RecipeComposable(
                navController
            )(this, it)
        }
        // servings is declared IntType, so it is read as an integer, while id stays a string.
        composable(
            route = RecipeInstructionsDestination.destination.route,
            arguments = listOf(
                navArgument("id") { type = NavType.StringType },
                navArgument("servings") { type = NavType.IntType }
            )
        ) {
            RecipeInstructionsComposable(navController)(this, it)
        }
        composable(route = ShoppingListDestination.destination.route) {
            ShoppingListComposable(navController)(this, it)
        }
        composable(route = FavouritesDestination.destination.route) {
            FavouritesComposable(
                navController
            )(this, it)
        }
        composable(route = MoreDestination.destination.route) {
            MoreComposable(navController)(this, it)
        }
        composable(route = AboutDestination.destination.route) {
            AboutComposable(navController)(this, it)
        }
        // Unlike the other destinations, Allergens uses a prebuilt content lambda and is given no
        // navController here.
        composable(route = AllergensDestination.destination.route, content = ComposableLambdas.allergensContent)
        composable(route = ProfileDestination.destination.route) {
            ProfileComposable(navController)(this, it)
        }
        composable(route = LoginWebviewDestination.destination.route) {
            LoginComposable(navController)(this, it)
        }
        composable(route = SignUpDestination.destination.route) {
            SignUpComposable(
                navController
            )(this, it)
        }
        composable(route = ForgotPasswordDestination.destination.route) {
            ForgotPasswordComposable(
                navController
            )(this, it)
        }

        composable(
            route = ResetPasswordRoute.destination.route,
            arguments = listOf(navArgument("email") { type = NavType.StringType })
        ) {
            ResetPasswordComposable(
                navController
            )(this, it)
        }
        composable(
            route = RecipeDetailsRoute.destination.route,
            arguments = listOf(navArgument("urlKey") { type = NavType.StringType })
        ) {
            RecipeDetailsComposable(
                navController
            )(this, it)
        }
        // The argument name comes from RecipePageDestination.pageIdKey, so it has to match the
        // placeholder in that destination's route.
        composable(
            route = RecipePageDestination.destination.route,
            arguments = listOf(navArgument(RecipePageDestination.pageIdKey) {
                type = NavType.StringType
            })
        ) {
            RecipePageComposable(navController)(this, it)
        }
        composable(route = RecipeLockedDestination.destination.route) {
            LockedRecipeComposable(
                navController
            )(this, it)
        }
        // Upgrades, the paywall and the recipes list all receive the same iapViewModel created
        // above.
        composable(route = UpgradesDestination.destination.route) {
            UpgradesComposable(navController, iapViewModel)(this, it)
        }
        // BottomBar navigates here with the first offer of the favoriteRecipes entitlement as
        // offerId.
        composable(
            route = PayWallRoute.destination.route,
            arguments = listOf(navArgument("offerId") { type = NavType.StringType }
            )) {
            OfferComposable(navController, iapViewModel)(this, it)
        }
    }
}
