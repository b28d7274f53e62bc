package app.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.navigation.AuthRoute

/**
 * Runs onNavigate once for each new destination a view model asks for, then onReload, which
 * clears the destination so it does not fire again when the screen is returned to. onBack is
 * kept for the screens that pass it; no auth route asks to go back.
 */
@Composable
fun HandleNavigation(
    destination: AuthRoute?,
    onBack: () -> Unit,
    onReload: () -> Unit,
    onNavigate: (AuthRoute) -> Unit,
) {
    // Keyed on the destination, so setting the same route twice in a row does not fire again.
    // onReload must set it back to null before a repeat can fire.
    LaunchedEffect(destination) {
        if (destination != null) {
            onNavigate(destination)
            onReload()
        }
    }
}
