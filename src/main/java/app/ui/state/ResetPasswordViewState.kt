/*
 * Immutable state for the reset-password screen, holding the email, code, both passwords and their
 * visibility flags, all defaulting to empty or false.
 */
package app.ui.state

import app.ui.base.UiState

data class ResetPasswordViewState(
    val email: String = "",
    val isLoading: Boolean = false,
    val sendButtonEnabled: Boolean = false,
    val error: String = "",
    val code: String = "",
    val password: String = "",
    val passwordVisible: Boolean = false,
    val confirmPassword: String = "",
    val confirmPasswordVisible: Boolean = false
) : UiState
