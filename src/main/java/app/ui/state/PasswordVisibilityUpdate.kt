/*
 * Reducer that sets only the password field's visibility, leaving the confirm-password flag
 * untouched.
 */
package app.ui.state

class PasswordVisibilityUpdate(
    private val visible: Boolean
) : (SignUpViewState) -> SignUpViewState {
    override fun invoke(state: SignUpViewState): SignUpViewState =
        state.copy(passwordVisible = visible)
}
