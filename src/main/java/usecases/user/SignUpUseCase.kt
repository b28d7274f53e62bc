/*
 * Suspending invoke contract taking email, password and username, in that order.
 */
package usecases.user

interface SignUpUseCase {
    suspend operator fun invoke(email: String, password: String, username: String)
}
