package app.ui.screens

object NoOpNumberConsumer : (Number) -> Unit {
    override fun invoke(p1: Number) {
        // Converts the value and drops the result; nothing is stored or returned.
        p1.toLong()
    }
}
