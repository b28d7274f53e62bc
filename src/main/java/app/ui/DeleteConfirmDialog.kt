/*
 * Shows DeleteConfirmContent in a white, 4 dp rounded dialog surface and passes both callbacks
 * through; each one defaults to doing nothing.
 */
package app.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

@Composable
public fun showDeleteConfirmDialog(
    cancelAction: () -> Unit = {},
    confirmAction: () -> Unit = {}
) {
    // The empty onDismissRequest ignores back presses and outside taps, so the dialog stays until
    // the caller stops composing it.
    Dialog(
        onDismissRequest = {}
    ) {
        Surface(
            shape = RoundedCornerShape(4.dp),
            color = Color.White
        ) {
            DeleteConfirmContent(
                cancelAction = cancelAction,
                confirmAction = confirmAction
            )
        }
    }
}
