/*
 * Wraps a NavHostController so the WPPage screen can reach the shared navigation controller.
 */
package app.navigation

import androidx.navigation.NavHostController

class WPPageNavigator(navController: NavHostController) {
    val navController: NavHostController = navController
}
