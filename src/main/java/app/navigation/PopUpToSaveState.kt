package app.navigation

import androidx.navigation.PopUpToBuilder

/**
 * Sets only saveState on the pop-up options; inclusive keeps its default.
 */
internal val PopUpToSaveState: PopUpToBuilder.() -> Unit = {
    saveState = true
}
