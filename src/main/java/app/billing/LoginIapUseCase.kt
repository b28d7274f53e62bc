package app.billing

/**
 * Logs the current app user in to the purchase store.
 */
interface LoginIapUseCase {
    suspend operator fun invoke()
}
