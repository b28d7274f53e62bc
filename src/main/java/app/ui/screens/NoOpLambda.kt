/*
 * A shared zero-argument callback that does nothing when invoked.
 */
package app.ui.screens

internal object NoOpLambda : () -> Unit {
    override fun invoke() {
    }
}
