package app.ui.state

/**
 * Writes the message into error and leaves the other fields unchanged.
 */
class SetErrorMessageReducer(
    private val message: String
) : (ResetPasswordViewState) -> ResetPasswordViewState {
    override fun invoke(state: ResetPasswordViewState) = state.copy(error = message)
}
