package app.navigation

import t4.k_2
import t4.o0_2

class SettingsNavigator(navController: o0_2) {
    /**
     * Stored as k_2 although the constructor takes o0_2; NavigateToStartDestination reads this
     * field.
     */
    val navController: k_2 = navController
}
