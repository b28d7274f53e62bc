/*
 * Reducer that returns a copy of ResetPasswordViewState with confirmPasswordVisible set to the
 * given flag.
 */
package app.ui.state

internal class ConfirmPasswordVisibleCopier(private val flag : Boolean)  : (ResetPasswordViewState) -> ResetPasswordViewState{
  override fun invoke(it: ResetPasswordViewState): ResetPasswordViewState {
    return it.copy(confirmPasswordVisible = flag)
  }

}
