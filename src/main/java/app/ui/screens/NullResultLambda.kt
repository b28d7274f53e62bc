/*
 * Function object that ignores its argument and always returns null.
 */
package app.ui.screens

object NullResultLambda : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = null
}
