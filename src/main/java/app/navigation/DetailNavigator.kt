/*
 * Wraps a NavHostController so the detail screen can reach the shared navigation controller.
 */
package app.navigation

import androidx.navigation.NavHostController

class DetailNavigator(navController: NavHostController) {
    val navController: NavHostController = navController
}
