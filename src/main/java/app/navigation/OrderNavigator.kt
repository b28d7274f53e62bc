/*
 * Wraps a NavHostController so the order screen can reach the shared navigation controller.
 */
package app.navigation

import androidx.navigation.NavHostController

class OrderNavigator(navController: NavHostController) {
    val navController: NavHostController = navController
}
