/*
 * Nullable Long consumer that discards its argument and does nothing else.
 */
package app.ui.screens

object NoOpLongConsumer : (Long?) -> Unit {
    override fun invoke(value: Long?) = Unit
}
