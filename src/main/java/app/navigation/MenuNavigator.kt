package app.navigation

import androidx.navigation.NavHostController

class MenuNavigator(navController: NavHostController) {
    val navController: NavHostController = navController
}
