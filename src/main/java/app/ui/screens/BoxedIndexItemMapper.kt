/*
 * Maps a boxed numeric index to mapper(items[index]), truncating fractional numbers through toInt.
 */
package app.ui.screens

class BoxedIndexItemMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = mapper.invoke(items[(index as Number).toInt()])
}
