/*
 * A no-op callback object, passed where an action must be supplied.
 */
package app.license.ui

internal object EmptyAction : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
