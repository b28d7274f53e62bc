/*
 * Defines the ResetPassword route, carrying one email query argument into the screen.
 */
package app.navigation

import routing.Route

object ResetPasswordRoute: Route("ResetPassword") {

    const val ARG_EMAIL = "email"

    override fun argumentsTemplate(): String {
        return "?$ARG_EMAIL={$ARG_EMAIL}"
    }

    override fun formatArguments(
        arguments: Route.RouteArguments
    ): String {
        // Any other argument type makes the cast throw. For example, an email of x gives
        // "?email=x".
        return "?$ARG_EMAIL=${(arguments as Arguments).email}"
    }

    data class Arguments(
        val email: String
    ): Route.RouteArguments

}
