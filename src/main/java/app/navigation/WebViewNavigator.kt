/*
 * Holds the shared NavHostController for the web view screen as a constructor property.
 */
package app.navigation

import androidx.navigation.NavHostController

class WebViewNavigator(val navController: NavHostController)
