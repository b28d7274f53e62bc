package app.navigation

import androidx.navigation.NavHostController

class AccountNavigator(navController: NavHostController) {
    val navController: NavHostController = navController
}
