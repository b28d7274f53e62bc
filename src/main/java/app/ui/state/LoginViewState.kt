/*
 * Immutable login form state: inputs, password visibility, error text, plus loading and
 * button-enabled flags.
 */
package app.ui.state

data class LoginViewState(
        val isLoading: Boolean = false,
        val email: String = "",
        val password: String = "",
        val passwordVisible: Boolean = false,
        val error: String = "",
        val loginButtonEnabled: Boolean = false,
) : app.ui.base.UiState
