/*
 * Navigation options that pop up to and including the recipes route, so the feed is re-added
 * fresh.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

internal val NavigateToFeed: NavOptionsBuilder.() -> Unit = {
    popUpTo(RecipesDestination.destination.route(), PopUpToInclusiveFlag)
}
