package app.navigation

import androidx.navigation.NavHostController

class NavSupport(val navController: NavHostController)
