package app.navigation

import androidx.navigation.NavHostController

class HomeNavigator(navController: NavHostController) {
    val navController: NavHostController = navController
}
