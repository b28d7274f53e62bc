/*
 * Function object that ignores its one argument and returns null; the shared instance is built
 * with arity 1.
 */
package app.ui.screens

class NullStringLambda(
    arity: Int,
) : kotlin.jvm.internal.Lambda<Any?>(arity),
    (Any?) -> Any? {
    companion object {
        @JvmField
        val instance = NullStringLambda(1)
    }

    override fun invoke(value: Any?): Any? = null
}
