/*
 * Takes a string as callback input and performs no action on it.
 */
package app.ui.screens

class NoOpStringConsumer : Function1<String, Unit> {
    override fun invoke(text: String) {
    }
}
