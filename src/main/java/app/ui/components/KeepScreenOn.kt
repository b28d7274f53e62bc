package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalView

/**
 * Keeps the display on while this composable is shown.
 */
@Composable
fun KeepScreenOn() {
    val view = LocalView.current
    // Keyed on the view: a new view gets the flag, and the old view has it cleared on dispose.
    DisposableEffect(view) {
        view.keepScreenOn = true
        onDispose { view.keepScreenOn = false }
    }
}
