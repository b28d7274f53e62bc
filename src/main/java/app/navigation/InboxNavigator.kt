package app.navigation

import androidx.navigation.NavHostController

class InboxNavigator(navController: NavHostController) {
    val navController: NavHostController = navController
}
