/*
 * Reducer that copies the reset-password state with password visibility set to the given flag.
 */
package app.ui.state

internal class PasswordVisibleStateUpdate(val enabled: Boolean) : (ResetPasswordViewState) -> ResetPasswordViewState {
    override fun invoke(state: ResetPasswordViewState): ResetPasswordViewState {
        return state.copy(
            passwordVisible = enabled
        )
    }
}
