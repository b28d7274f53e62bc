package app.navigation

import t4.y0_2

/**
 * Sets only flag b on the pop-up options; flag a keeps its default.
 */
internal val PopUpToSaveState: y0_2.() -> Unit = {
    b = true
}
