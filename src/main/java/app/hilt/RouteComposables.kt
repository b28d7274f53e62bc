package app.hilt

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.ForgotPasswordNavigator
import app.navigation.LoginNavigator
import app.navigation.WebViewNavigator
import app.navigation.RecipeDetailsRoute
import app.navigation.RecipePageDestination
import app.navigation.ResetPasswordRoute
import app.navigation.WPPageNavigator
import app.ui.screens.ForgotPasswordScreen
import app.ui.screens.ResetPasswordScreen
import app.ui.screens.SignUpScreen
import app.ui.screens.WPPageScreen
import app.ui.screens.WebViewScreen

/**
 * Route content for the sign-up screen.
 */
class SignUpComposable(private val navController: NavHostController) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        SignUpScreen(LoginNavigator(navController = navController))
    }
}

/**
 * Route content for the forgot-password screen.
 */
class ForgotPasswordComposable(private val navController: NavHostController) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        ForgotPasswordScreen(ForgotPasswordNavigator(navController = navController))
    }
}

/**
 * Route content for the reset-password screen; the email comes from the route.
 */
class ResetPasswordComposable(private val navController: NavHostController) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        navBackStackEntry.arguments?.let {
            ResetPasswordScreen(it.getString(ResetPasswordRoute.ARG_EMAIL) ?: "", LoginNavigator(navController = navController))
        }
    }
}

/**
 * Route content for a web page opened by its url.
 */
class RecipeDetailsComposable(private val navController: NavHostController) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        navBackStackEntry.arguments?.let {
            WebViewScreen(it.getString(RecipeDetailsRoute.ARG_URL_KEY) ?: "", WebViewNavigator(navController))
        }
    }
}

/**
 * Route content for a WordPress page opened by its id.
 */
class RecipePageComposable(private val navController: NavHostController) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        navBackStackEntry.arguments?.let {
            WPPageScreen(it.getString(RecipePageDestination.pageIdKey)?.toLong() ?: 0L, WPPageNavigator(navController))
        }
    }
}
