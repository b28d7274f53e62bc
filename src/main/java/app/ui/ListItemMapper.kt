/*
 * Maps a list index to the transform applied to that element.
 */
package app.ui

class ListItemMapper(
    private val transform: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return transform(item)
    }
}
