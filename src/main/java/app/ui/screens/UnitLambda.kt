/*
 * A shared no-argument callback that does nothing when invoked.
 */
package app.ui.screens

object UnitLambda : () -> Unit {
    override fun invoke() = Unit
}
