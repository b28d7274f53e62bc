package app.navigation

import t4.k_2
import t4.o0_2

class OrderNavigator(navController: o0_2) {
    /**
     * Stored as k_2 although the constructor takes o0_2; that relies on o0_2 being a k_2.
     */
    val navController: k_2 = navController
}
