/*
 * A single shared function that ignores its argument and returns null.
 */
package app.ui

object NullResultFunction : (Any?) -> Any? {
    override fun invoke(value: Any?): Nothing? = null
}
