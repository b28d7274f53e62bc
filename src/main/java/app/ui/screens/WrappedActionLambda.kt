/*
 * Wraps a zero-argument action in a class that forwards each invocation.
 */
package app.ui.screens

class WrappedActionLambda(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
