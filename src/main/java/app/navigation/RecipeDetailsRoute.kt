package app.navigation

import android.net.Uri
import routing.Route

object RecipeDetailsRoute: Route("RecipeDetails") {

    const val ARG_URL_KEY = "urlKey"

    override fun argumentsTemplate(): String {
        return "?$ARG_URL_KEY={$ARG_URL_KEY}"
    }

    override fun formatArguments(
        arguments: Route.RouteArguments
    ): String {
        // The cast throws for any other argument type. The url is encoded, so its own "&" or "?"
        // stays inside the argument.
        return "?$ARG_URL_KEY=${Uri.encode((arguments as Arguments).url)}"
    }

    data class Arguments(
        val url: String
    ): Route.RouteArguments

}
