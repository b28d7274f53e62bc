package app.navigation

import androidx.navigation.NavHostController

class SettingsNavigator(navController: NavHostController) {
    /**
     * NavigateToStartDestination reads this field.
     */
    val navController: NavHostController = navController
}
