/*
 * Shows the license body in a modal dialog that the back button and outside taps cannot close;
 * dismiss requests do nothing.
 */
package app.license.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Shows the license-expired message in a dialog.
 */
@Composable
fun LicenseScreen() {
    Dialog(
        onDismissRequest = EmptyAction,
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        content = LicenseComposables.screenContent,
    )
}
