package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.navigation.PayWallRoute
import app.navigation.UpgradesDestination
import app.ui.state.HideLocalNotesWarningUpdate
import app.ui.state.NotesTextStateUpdate
import app.ui.state.HideRateBottomSheetUpdate
import app.ui.state.ShowRateBottomSheetLambda
import com.drarerex.recipesapp.data.CurrentConfig
import com.drarerex.recipesapp.ui.viewmodels.NotesViewModel
import com.drarerex.sudachi.R

/**
 * The personal note of one recipe, opened from recipe details: the saved note, a field and a send
 * button, and the one-time local-notes warning. Without the notes entitlement the control opens
 * the paywall of its first offering, as the Favourites tab does.
 */
@Composable
fun NotesScreen(recipeId: Long, navController: NavController, viewModel: NotesViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()

    // The entitlement is checked on each tap, not when the screen is composed.
    IconButton(onClick = {
        if (NotesViewModel.isPersonalNotesEnabled()) {
            // This state update is applied before the note fetch starts.
            viewModel.setState(ShowRateBottomSheetLambda)
            viewModel.getNotes(recipeId)
        } else {
            // The first RevenueCat id of the personalNotes entitlement opens the paywall. A
            // missing config, entitlement or id, or an empty list, falls back to the upgrades
            // screen instead.
            CurrentConfig.config.entitlements?.get("personalNotes")?.revenueCat?.firstOrNull()
                ?.let { navController.navigate(PayWallRoute.destination.createRoute(PayWallRoute.Arguments(it))) }
                ?: navController.navigate(UpgradesDestination.destination.route)
        }
    }) {
        Icon(Icons.Filled.Edit, stringResource(R.string.title_notes))
    }

    // The dialog shows while this flag is set, and dismissing it only clears the flag through the
    // view model.
    if (state.showRateBottomSheet) {
        AlertDialog(
            onDismissRequest = { viewModel.setState(HideRateBottomSheetUpdate) },
            title = { Text(stringResource(R.string.title_notes)) },
            text = {
                Column {
                    // The spinner sits above the note instead of replacing it, so the current note
                    // stays visible while loading.
                    if (state.loading) CircularProgressIndicator()
                    // A null note shows as empty text.
                    Text(state.currentNote.orEmpty())
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Each keystroke goes through NotesTextStateUpdate, which is also given
                        // the view model.
                        TextField(
                            value = state.currentText,
                            onValueChange = { viewModel.setState(NotesTextStateUpdate(it, viewModel)) },
                            modifier = Modifier.weight(1f),
                            placeholder = { Text(stringResource(R.string.hint_note)) }
                        )
                        // Sending is possible only while state.enableSendButton is true.
                        IconButton(onClick = { viewModel.addNote(recipeId) }, enabled = state.enableSendButton) {
                            Icon(painterResource(R.drawable.ic_send), stringResource(R.string.action_send_note))
                        }
                    }
                }
            },
            buttons = {},
            // A platform-width window is measured at two widths a frame, so the field would never settle.
            properties = DialogProperties(usePlatformDefaultWidth = false)
        )
    }

    // The OK button and an outside dismissal apply the same update.
    if (state.showLocalNotesWarning) {
        AlertDialog(
            onDismissRequest = { viewModel.setState(HideLocalNotesWarningUpdate) },
            text = { Text(stringResource(R.string.message_local_notes)) },
            confirmButton = {
                TextButton(onClick = { viewModel.setState(HideLocalNotesWarningUpdate) }) { Text(stringResource(R.string.action_ok)) }
            }
        )
    }
}
