/*
 * Suspending invoke contract taking a username then a password, returning nothing.
 */
package usecases.user

interface LoginUseCase {
    suspend operator fun invoke(username: String, password: String)
}
