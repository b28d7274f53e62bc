/*
 * Holds the shared NavHostController for the shopping list screen; it adds no navigation methods.
 */
package app.navigation

import androidx.navigation.NavHostController

class ShoppingListNavigator(navController: NavHostController) {
    val navController: NavHostController = navController
}
