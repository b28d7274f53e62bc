package app.navigation

import androidx.navigation.NavHostController

class FavouritesNavigator(navController: NavHostController) {
    val navController: NavHostController = navController

    fun openRecipe(id: Long) = RecipesNavigator(navController).openRecipe(id)
}
