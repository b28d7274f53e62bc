package app.navigation

import routing.Route

object RecipeDetailsRoute: Route("RecipeDetails") {

    const val ARG_URL_KEY = "urlKey"

    override fun argumentsTemplate(): String {
        return "?$ARG_URL_KEY={$ARG_URL_KEY}"
    }

    override fun formatArguments(
        arguments: Route.RouteArguments
    ): String {
        // The cast throws for any other argument type. The url is inserted without encoding, so a
        // url containing "&" or "?" changes the query.
        return "?$ARG_URL_KEY=${(arguments as Arguments).url}"
    }

    data class Arguments(
        val url: String
    ): Route.RouteArguments

}
