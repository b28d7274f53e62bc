package app.navigation

import androidx.navigation.PopUpToBuilder

/**
 * Sets inclusive on the pop-up options; every other option keeps its default.
 */
internal val PopUpToInclusive: PopUpToBuilder.() -> Unit = {
    inclusive = true
}
