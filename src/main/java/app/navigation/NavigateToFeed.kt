package app.navigation

import t4.r0_2

/**
 * Pops back to the recipes route, applying PopUpToInclusiveFlag to that pop.
 */
internal val NavigateToFeed: r0_2.() -> Unit = {
    a(RecipesDestination.route(), PopUpToInclusiveFlag)
}
