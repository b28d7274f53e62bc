/*
 * Draws two modal dialogs on a white card with rounded corners. Each card shows a bold title, a
 * centred message, a 30dp gap, and then either one action label (ErrorDialog) or two labels side
 * by side (ConfirmDialog). Both dialogs share the same layout and text styles. Every text defaults
 * to a string resource, read when the dialog is composed. Neither dialog hides itself: it stays on
 * screen for as long as the caller keeps composing it, and the click lambdas are the only way a
 * user's choice reaches the caller.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.window.Dialog
import app.ui.theme.AppTheme
import com.drarerex.sudachi.R

/**
 * The dismiss label is the only element that responds to input. Tapping it calls onDismiss, and
 * the dialog goes away only when the caller stops composing this function.
 */
@Composable
fun ErrorDialog(
    onDismiss: () -> Unit = {},
    title: String = stringResource(R.string.error_title),
    message: String = stringResource(R.string.error_generic),
    buttonLabel: String = stringResource(R.string.action_error_dismiss)
) {
    // Because onDismissRequest is an empty lambda, back presses and taps outside the card do
    // nothing. The dialog can only be left through the label's callback.
    Dialog(onDismissRequest = {}) {
        Surface(shape = RoundedCornerShape(4.dp), color = Color.White) {
            Column(
                modifier = Modifier.padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = title,
                    style = AppTheme.titleSmall.copy(color = Color.Black, fontWeight = FontWeight.Bold)
                )
                Text(
                    text = message,
                    textAlign = TextAlign.Center,
                    style = AppTheme.displaySmall.copy(color = Color.Black)
                )
                Spacer(modifier = Modifier.height(30.dp))
                // The action is plain clickable text rather than a button. It is drawn bold in the
                // theme's primary colour so it reads as an action.
                Text(
                    text = buttonLabel,
                    modifier = Modifier.clickable(onClick = onDismiss),
                    style = AppTheme.titleSmall.copy(
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Bold
                    )
                )
            }
        }
    }
}

// onDismiss is accepted but not wired to the dialog or its buttons.
@Composable
fun ConfirmDialog(
    onDismiss: () -> Unit = {},
    title: String = stringResource(R.string.error_title),
    message: String = stringResource(R.string.error_generic),
    firstLabel: String = stringResource(R.string.action_cancel),
    secondLabel: String = stringResource(R.string.action_ok),
    firstAction: () -> Unit = {},
    secondAction: () -> Unit = {},
) {
    // As in ErrorDialog, back presses and outside taps are ignored. User choices reach the caller
    // only through firstAction and secondAction.
    Dialog(onDismissRequest = {}) {
        Surface(shape = RoundedCornerShape(4.dp), color = Color.White) {
            Column(
                modifier = Modifier.padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = title,
                    style = AppTheme.titleSmall.copy(color = Color.Black, fontWeight = FontWeight.Bold)
                )
                Text(
                    text = message,
                    textAlign = TextAlign.Center,
                    style = AppTheme.displaySmall.copy(color = Color.Black)
                )
                Spacer(modifier = Modifier.height(30.dp))
                // Both labels carry weight 1f, so they split the row's width equally whatever
                // their text length. In a 300dp-wide row, each label gets 150dp, and its centred
                // text sits in the middle of that half.
                Row {
                    Text(
                        text = firstLabel,
                        modifier = Modifier.fillMaxWidth().weight(1f).clickable(onClick = firstAction),
                        textAlign = TextAlign.Center,
                        style = AppTheme.titleSmall.copy(
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.Bold
                        )
                    )
                    Text(
                        text = secondLabel,
                        modifier = Modifier.fillMaxWidth().weight(1f).clickable(onClick = secondAction),
                        textAlign = TextAlign.Center,
                        style = AppTheme.titleSmall.copy(
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }
        }
    }
}
