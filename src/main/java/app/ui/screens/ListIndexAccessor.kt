package app.ui.screens

/**
 * Indexes the list only for its bounds check and returns null; an out-of-range position throws.
 */
class ListIndexAccessor<T>(
  private val items: List<T>
) : (Int) -> Nothing? {
  override fun invoke(position: Int): Nothing? {
    items[position]
    return null
  }
}
