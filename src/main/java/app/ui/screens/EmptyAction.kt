/*
 * Singleton () -> Unit whose invoke does nothing, for slots that require a callback.
 */
package app.ui.screens

object EmptyAction : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
