/*
 * Defines the PayWall route with one offerId query argument, which the template declares and
 * formatting fills in.
 */
package app.navigation

import routing.Route

object PayWallRoute: Route("PayWall") {

    const val ARG_OFFER_ID = "offerId"

    override fun argumentsTemplate(): String {
        return "?$ARG_OFFER_ID={$ARG_OFFER_ID}"
    }

    override fun formatArguments(
        arguments: Route.RouteArguments
    ): String {
        // The cast throws for any other argument type. For example, an offerId of x1 yields
        // "?offerId=x1".
        return "?$ARG_OFFER_ID=${(arguments as Arguments).offerId}"
    }

    data class Arguments(
        val offerId: String
    ): Route.RouteArguments

}
