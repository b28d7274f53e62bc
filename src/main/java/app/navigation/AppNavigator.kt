package app.navigation

import androidx.navigation.NavHostController

class AppNavigator(val navController: NavHostController)
