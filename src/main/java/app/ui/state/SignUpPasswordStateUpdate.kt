/*
 * Returns a copy of the sign-up state with the password replaced by the given text.
 */
package app.ui.state

class SignUpPasswordStateUpdate(
    private val text: String,
) : (SignUpViewState) -> SignUpViewState {
    override fun invoke(state: SignUpViewState): SignUpViewState {
        return state.copy(password = text)
    }
}
