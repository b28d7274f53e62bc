package app.ui.state

import functions.OneArgFunction

class SetSignUpText(private val value: String) : OneArgFunction<SignUpViewState, SignUpViewState> {
    override fun invoke(it: SignUpViewState): SignUpViewState {
        // Sets only the name field of the sign-up state.
        return it.copy(
            name = value
        )
    }
}
