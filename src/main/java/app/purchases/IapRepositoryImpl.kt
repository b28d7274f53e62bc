package app.purchases

import android.content.Context
import app.billing.IapRepository
import com.drarerex.recipesapp.data.CurrentConfig
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.awaitLogIn
import com.revenuecat.purchases.awaitLogOut
import com.revenuecat.purchases.awaitOfferings

/**
 * IapRepository on RevenueCat, configured with the config's RevenueCat API key.
 */
class IapRepositoryImpl(private val context: Context) : IapRepository {

    override fun startConnection() {
        Purchases.configure(
            PurchasesConfiguration.Builder(context, CurrentConfig.config.revenueCatApiKey.orEmpty()).build()
        )
    }

    override suspend fun logIn(userId: Long) {
        Purchases.sharedInstance.awaitLogIn(userId.toString())
    }

    // RevenueCat refuses to log out a user that is already anonymous.
    override suspend fun logInAnonymously() {
        if (!Purchases.sharedInstance.isAnonymous) Purchases.sharedInstance.awaitLogOut()
    }

    override suspend fun fetchOfferings(): Offerings = Purchases.sharedInstance.awaitOfferings()
}
