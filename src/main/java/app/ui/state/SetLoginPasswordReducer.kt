/*
 * Replaces the login password with the given text and leaves other fields unchanged.
 */
package app.ui.state

class SetLoginPasswordReducer(
    private val text: String
) : (LoginViewState) -> LoginViewState {
    override fun invoke(state: LoginViewState) = state.copy(password = text)
}
