package routing

/**
 * A route with arguments: its name followed by an arguments template; createRoute (or route)
 * fills the template.
 */
abstract class Route(val name: String) {
    interface RouteArguments

    abstract fun argumentsTemplate(): String
    abstract fun formatArguments(arguments: RouteArguments): String

    val destination: Route get() = this
    /**
     * The template form used for registering; createRoute and route(arguments) both return the
     * filled form, so they always agree.
     */
    val route: String get() = name + argumentsTemplate()

    fun createRoute(arguments: RouteArguments): String = name + formatArguments(arguments)
    fun route(arguments: RouteArguments): String = createRoute(arguments)
}
