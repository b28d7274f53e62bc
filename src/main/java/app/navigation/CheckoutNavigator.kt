/*
 * Holds the shared NavHostController for the checkout screen; it adds no navigation methods.
 */
package app.navigation

import androidx.navigation.NavHostController

class CheckoutNavigator(navController: NavHostController) {
    val navController: NavHostController = navController
}
