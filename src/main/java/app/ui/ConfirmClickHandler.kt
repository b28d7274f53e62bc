/*
 * Adapts a confirm callback into a function object that forwards each invocation.
 */
package app.ui

public class ConfirmClickHandler(
    private val confirmAction: () -> Unit
) : () -> Unit {
    override fun invoke() {
        confirmAction.invoke()
    }
}
