package app.ui.screens

class ItemAtIndex(
    private val items: List<*>
) : Function1<Int, Any?> {
    // The item is looked up, but no content type is assigned to it.
    override fun invoke(index: Int): Any? {
        // Indexing still throws on an out-of-range index even though the result is discarded.
        items[index]
        return null
    }
}
