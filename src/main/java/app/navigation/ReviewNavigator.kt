package app.navigation

import androidx.navigation.NavHostController

class ReviewNavigator(navController: NavHostController) {
    val navController: NavHostController = navController
}
