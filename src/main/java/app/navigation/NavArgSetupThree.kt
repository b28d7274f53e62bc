package app.navigation

import t4.g_2

// Keeps the argument's default settings.
internal val NavArgSetupThree: g_2.() -> Unit = {}
