package app.navigation

import androidx.navigation.NavHostController

class CatalogNavigator(navController: NavHostController) {
    val navController: NavHostController = navController

    fun openRecipe(id: Long) = CartNavigator(navController).openRecipe(id)
}
