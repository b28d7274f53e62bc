package app.navigation

import androidx.navigation.NavHostController

class ForgotPasswordNavigator(val navController: NavHostController)
