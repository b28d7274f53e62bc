package routing

/**
 * A navigation destination whose route is its name.
 */
abstract class NamedDestination(val name: String) {
    /**
     * Open so that subclasses can append a pattern; route() returns this same value.
     */
    open val route: String get() = name
    val destination: NamedDestination get() = this

    fun route(): String = route
}
