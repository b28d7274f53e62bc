package app.ui.screens

class IndexedPairMapper(
    private val transform: (Int, Any?) -> Any?,
    private val items: List<Any?>
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // The argument must be a Number; the index passed equals the one used for lookup.
        val p1Int = (p1 as Number).toInt()
        return transform.invoke(p1Int, items[p1Int])
    }
}
