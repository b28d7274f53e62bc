/*
 * Wraps a NavHostController so the search screen can reach the shared navigation controller.
 */
package app.navigation

import androidx.navigation.NavHostController

class SearchNavigator(navController: NavHostController) {
    val navController: NavHostController = navController
}
