/*
 * Route content for the paywall: reads the offer id from the back-stack entry's arguments and
 * passes it, with the shared controller and IapViewModel, on to PaywallScreen.
 */
package app.hilt

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.billing.PaywallScreen
import com.drarerex.recipesapp.billing.IapViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry

class OfferComposable (private val navController: NavHostController , private val iapViewModel: IapViewModel) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // With no arguments bundle nothing is drawn at all; a missing offerId becomes an empty
        // string.
        navBackStackEntry.arguments?.let {
                                val offerId = it.getString("offerId")
                                PaywallScreen(
                                    revenueCatOfferingId = offerId ?: "",
                                    navController = navController,
                                    iapViewModel = iapViewModel
                                )
        }
    }
}
