/*
 * Form state for forgot-password, where every default gives an empty, idle, disabled form.
 */
package app.ui.state

import app.ui.base.UiState

data class ForgotPasswordViewState(
 val email: String = "",
 val isLoading: Boolean = false,
 val sendButtonEnabled: Boolean = false,
 val error: String = ""
) : UiState
