/*
 * Turns a boxed index into transform(index, items[index]). A non-Number argument throws
 * ClassCastException, and an out-of-range index throws IndexOutOfBoundsException.
 */
package app.ui.screens

class IndexedPairMapper(
    private val transform: (Int, Any?) -> Any?,
    private val items: List<Any?>
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val position = (value as Number).toInt()
        return transform.invoke(position, items[position])
    }
}
