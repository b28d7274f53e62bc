package app.navigation

import androidx.navigation.NavHostController

class FeedNavigator(navController: NavHostController) {
    val navController: NavHostController = navController
}
