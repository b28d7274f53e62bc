/*
 * Holds the immutable UI state for the notes screen: the draft text, the saved note, and flags for
 * loading, sending, warnings and the login prompt.
 */
package app.ui.state

import app.ui.base.UiState

data class NotesViewState(
    val currentText: String = "",
    val currentNote: String? = null,
    val showRateBottomSheet: Boolean = false,
    val enableSendButton: Boolean = false,
    val loading: Boolean = false,
    val showLocalNotesWarning: Boolean = false,
    val showNeedToLogin: Boolean = false,
) : UiState
