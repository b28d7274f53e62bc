package app.navigation

import t4.r0_2

/**
 * Pops back to the login webview route, applying PopUpToInclusive to that pop.
 */
internal val NavigateToDetail: r0_2.() -> Unit = {
    a(LoginWebviewDestination.route(), PopUpToInclusive)
}
