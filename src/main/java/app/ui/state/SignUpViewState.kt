/*
 * Immutable sign-up screen state whose defaults describe an idle, empty form with hidden
 * passwords, no error and the sign-up button disabled.
 */
package app.ui.state

import app.ui.base.UiState

data class SignUpViewState(
    val isLoading: Boolean = false,
    val email: String = "",
    val name: String = "",
    val password: String = "",
    val passwordVisible: Boolean = false,
    val confirmPassword: String = "",
    val confirmPasswordVisible: Boolean = false,
    val error: String = "",
    val signUpButtonEnabled: Boolean = false
) : UiState
