/*
 * Sets whether the login password is shown and leaves other fields unchanged.
 */
package app.ui.state

class SetLoginPasswordVisibleReducer(
    private val value: Boolean
) : (LoginViewState) -> LoginViewState {
    override fun invoke(state: LoginViewState) = state.copy(passwordVisible = value)
}
