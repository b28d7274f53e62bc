/*
 * Wraps a NavHostController so the about screen can reach the shared navigation controller.
 */
package app.navigation

import androidx.navigation.NavHostController

class AboutNavigator(navController: NavHostController) {
    val navController: NavHostController = navController
}
