package app.navigation

import androidx.navigation.NavArgumentBuilder

// Keeps the argument's default settings.
internal val NavArgSetupFour: NavArgumentBuilder.() -> Unit = {}
