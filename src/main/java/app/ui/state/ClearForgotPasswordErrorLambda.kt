/*
 * Returns a copy of the forgot-password state with its error set to an empty string and every
 * other field kept.
 */
package app.ui.state

object ClearForgotPasswordErrorLambda : (ForgotPasswordViewState) -> ForgotPasswordViewState {
        override fun invoke(state: ForgotPasswordViewState): ForgotPasswordViewState {
            return state.copy(error = "")
        }
    }
