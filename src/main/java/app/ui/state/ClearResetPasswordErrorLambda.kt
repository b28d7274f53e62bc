/*
 * State reducer that copies a reset-password state with its error emptied.
 */
package app.ui.state

object ClearResetPasswordErrorLambda : (ResetPasswordViewState) -> ResetPasswordViewState {
    override fun invoke(state: ResetPasswordViewState): ResetPasswordViewState {
        return state.copy(error = "")
    }
}
