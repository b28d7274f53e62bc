/*
 * Suspending, argument-free invoke contract whose result is Unit, like DeleteUserUseCase.
 */
package usecases.user

interface GetMPMembershipUseCase {
    suspend operator fun invoke()
}
