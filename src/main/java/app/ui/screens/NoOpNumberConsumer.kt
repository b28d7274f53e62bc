/*
 * Number consumer that calls toLong on its argument and discards the result.
 */
package app.ui.screens

object NoOpNumberConsumer : (Number) -> Unit {
    override fun invoke(number: Number) {
        number.toLong()
    }
}
