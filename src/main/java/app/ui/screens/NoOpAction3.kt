/*
 * Provides a shared function object that does nothing when invoked, usable wherever a callback is
 * required.
 */
package app.ui.screens

object NoOpAction3 : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
