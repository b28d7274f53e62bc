/*
 * Returns a state copy with only confirmPasswordVisible set to the constructor flag.
 */
package app.ui.state

class SetConfirmPasswordVisibleMapper(private val visible: Boolean) : (SignUpViewState) -> SignUpViewState {

    override fun invoke(state: SignUpViewState): SignUpViewState {
        return state.copy(confirmPasswordVisible = this.visible)
    }
}
