/*
 * A reusable no-op () -> Unit, with INSTANCE as one shared instance.
 */
package app.ui.screens

class EmptyAction2 : () -> Unit {
    override fun invoke() {}
    companion object { val INSTANCE = EmptyAction2() }
}
