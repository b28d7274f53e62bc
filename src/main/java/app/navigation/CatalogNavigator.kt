package app.navigation

import androidx.navigation.NavHostController

class CatalogNavigator(navController: NavHostController) {
    val navController: NavHostController = navController
}
