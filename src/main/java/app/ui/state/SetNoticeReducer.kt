package app.ui.state

/**
 * Stores the message in error and keeps the other fields as they are.
 */
class SetNoticeReducer(
    private val message: String
) : (SignUpViewState) -> SignUpViewState {
    override fun invoke(state: SignUpViewState) = state.copy(error = message)
}
