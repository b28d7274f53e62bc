/*
 * Holds the shared NavHostController for the more screen; it adds no navigation methods.
 */
package app.navigation

import androidx.navigation.NavHostController

class MoreNavigator(navController: NavHostController) {
    val navController: NavHostController = navController
}
