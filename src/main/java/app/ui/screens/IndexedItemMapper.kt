package app.ui.screens

/**
 * Looks up the item at an index in a list, then applies a mapping function to it.
 */
class IndexedItemMapper(
    private val mapper: (Any) -> String,
    private val items: List<Any>
) : (Int) -> String {
    /**
     * Throws IndexOutOfBoundsException when index is outside items; no bounds check is made here.
     */
    override fun invoke(index: Int): String {
        val item = items[index]
        return mapper(item)
    }
}
