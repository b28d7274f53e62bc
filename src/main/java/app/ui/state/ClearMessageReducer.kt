/*
 * Resets the sign-up error to an empty string and keeps every other field.
 */
package app.ui.state

object ClearMessageReducer : (SignUpViewState) -> SignUpViewState {

    override fun invoke(state: SignUpViewState) = state.copy(error = "")
}
