/*
 * A shared singleton callback that does nothing, for slots requiring () -> Unit.
 */
package app.ui.screens

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
