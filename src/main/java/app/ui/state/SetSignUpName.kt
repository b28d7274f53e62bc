/*
 * Reducer that sets the sign-up form name and leaves the other fields unchanged.
 */
package app.ui.state


class SetSignUpName(private val value: String) : (SignUpViewState) -> SignUpViewState {
    override fun invoke(it: SignUpViewState): SignUpViewState {
        return it.copy(
            name = value
        )
    }
}
