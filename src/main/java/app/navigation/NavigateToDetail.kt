/*
 * Navigation options that pop the back stack up to and including the login web view route.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

internal val NavigateToDetail: NavOptionsBuilder.() -> Unit = {
    popUpTo(LoginWebviewDestination.destination.route(), PopUpToInclusive)
}
