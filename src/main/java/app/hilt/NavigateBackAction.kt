/*
 * A reusable back action: each call pops the controller's back stack once.
 */
package app.hilt

import androidx.navigation.NavHostController

class NavigateBackAction (private val navController: NavHostController) : () -> Unit {
    override operator fun invoke() {
        navController.popBackStack()
    }
}
