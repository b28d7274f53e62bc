package routing

/**
 * A destination whose route is its name followed by a path pattern; createRoute fills the pattern
 * with arguments.
 */
abstract class PathDestination(name: String) : NamedDestination(name) {
    interface PathArguments

    abstract fun buildPath(args: PathArguments): String
    abstract fun getPathPattern(): String

    /**
     * The pattern form used for registering, e.g. name "recipe" with pattern "/{id}" gives
     * "recipe/{id}"; createRoute gives the filled form.
     */
    override val route: String get() = name + getPathPattern()

    fun createRoute(args: PathArguments): String = name + buildPath(args)
}
