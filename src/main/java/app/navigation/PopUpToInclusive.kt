package app.navigation

import t4.y0_2

/**
 * Sets flag a on the pop-up options; every other option keeps its default.
 */
internal val PopUpToInclusive: y0_2.() -> Unit = {
    a = true
}
