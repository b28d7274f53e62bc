package app.navigation

import androidx.navigation.NavHostController

class CartNavigator(navController: NavHostController) {
    val navController: NavHostController = navController
}
