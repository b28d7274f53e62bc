/*
 * Maps any item, null included, to null as a one-argument function.
 */
package app.ui.screens

class NullSelector : Function1<Any?, Any?> {
    override fun invoke(item: Any?) = null
}
