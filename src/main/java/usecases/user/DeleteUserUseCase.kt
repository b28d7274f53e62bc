/*
 * Suspending call-operator contract that takes no arguments and returns nothing.
 */
package usecases.user

interface DeleteUserUseCase {
    suspend operator fun invoke()
}
