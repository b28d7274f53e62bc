/*
 * Wraps a NavHostController whose graph supplies the start route for popping back.
 */
package app.navigation

import androidx.navigation.NavHostController

class RecipeDetailsNavigator(navController: NavHostController) {
    /**
     * NavigateToStartDestination reads this field.
     */
    val navController: NavHostController = navController
}
