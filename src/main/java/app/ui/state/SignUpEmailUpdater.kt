/*
 * Reducer that returns a copy of the sign-up state with email replaced by the given text.
 */
package app.ui.state

class SignUpEmailUpdater(private val text: String) : (SignUpViewState) -> SignUpViewState {
    override fun invoke(state: SignUpViewState): SignUpViewState {
        return state.copy(email = text)
    }
}
