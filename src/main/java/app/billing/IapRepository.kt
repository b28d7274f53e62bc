package app.billing

import com.revenuecat.purchases.Offerings

/**
 * The in-app purchase store: connection, RevenueCat user and offerings.
 */
interface IapRepository {
    fun startConnection()
    suspend fun logIn(userId: Long)
    suspend fun logInAnonymously()
    suspend fun fetchOfferings(): Offerings
}
