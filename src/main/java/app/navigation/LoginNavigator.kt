/*
 * Wraps a NavHostController so the login screen can reach the shared navigation controller.
 */
package app.navigation

import androidx.navigation.NavHostController

class LoginNavigator(navController: NavHostController) {
    val navController: NavHostController = navController
}
