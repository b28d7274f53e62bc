package app.ui.state

/**
 * Copies the text into the email field.
 */
class ForgotPasswordEmailLambda(private val text: String) : (ForgotPasswordViewState) -> ForgotPasswordViewState {
    /**
     * Stored as typed, with no trimming or format check.
     */
    override fun invoke(state: ForgotPasswordViewState): ForgotPasswordViewState {
        return state.copy(email = text)
    }
}
