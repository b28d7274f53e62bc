package app.ui.state

/**
 * Despite its name, this reducer copies the term into the email field.
 */
class SearchTermLambda(private val searchTerm: String) : (ForgotPasswordViewState) -> ForgotPasswordViewState {
    override fun invoke(state: ForgotPasswordViewState): ForgotPasswordViewState {
        return state.copy(email = searchTerm)
    }
}
