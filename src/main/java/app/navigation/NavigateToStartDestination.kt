package app.navigation

import t4.r0_2

class NavigateToStartDestination(private val holder: SettingsNavigator): (r0_2) -> Unit {
    override fun invoke(
        navigator: r0_2
    ) {
        // With no start destination set, nothing is popped, but the flags below are still set.
        holder.navController.i().K?.let { startDestination ->
            navigator.a(startDestination, PopUpToSaveState)
        }
        navigator.b = true
        navigator.c = true
    }
}
