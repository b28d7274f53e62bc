/*
 * Number consumer that converts its argument with toLong and throws the value away.
 */
package app.ui.screens

object NoOpPrimitiveLongConsumer : (Number) -> Unit {
    override fun invoke(number: Number) {
        number.toLong()
    }
}
