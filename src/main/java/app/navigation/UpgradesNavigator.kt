package app.navigation

import androidx.navigation.NavHostController

class UpgradesNavigator(val navController: NavHostController) {
    fun navigateToPay(arguments: PayWallRoute.Arguments) = navController.navigate(PayWallRoute.createRoute(arguments))
}
