package app.navigation

import androidx.navigation.NavHostController

class ProfileNavigator(navController: NavHostController) {
    val navController: NavHostController = navController
}
