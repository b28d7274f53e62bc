/*
 * Holds the shared NavHostController for the locked recipe screen; it adds no navigation methods.
 */
package app.navigation

import androidx.navigation.NavHostController

class LockedRecipeNavigator(navController: NavHostController) {
    val navController: NavHostController = navController
}
