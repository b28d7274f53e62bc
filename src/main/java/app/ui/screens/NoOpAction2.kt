/*
 * A shared, stateless function object that does nothing when invoked.
 */
package app.ui.screens

object NoOpAction2 : () -> Unit {
    override fun invoke() {}
}
