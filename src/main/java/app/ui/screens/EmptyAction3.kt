/*
 * Supplies a zero-argument callback whose invocation does nothing at all.
 */
package app.ui.screens

class EmptyAction3 : Function0<Unit> {
    override fun invoke() {
    }
}
