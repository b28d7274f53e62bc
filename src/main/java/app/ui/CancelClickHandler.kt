/*
 * Adapts a cancel callback into a function object that forwards each invocation.
 */
package app.ui

public class CancelClickHandler(
    private val cancelAction: () -> Unit
) : () -> Unit {
    override fun invoke() {
        cancelAction.invoke()
    }
}
