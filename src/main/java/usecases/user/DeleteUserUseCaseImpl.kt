/*
 * Deletes the account through the repository, then blanks the stored token and clears the
 * in-memory user and entitlements. If deleteUser throws, no local state is cleared.
 */
package usecases.user

import persistence.KeyValuePersistentData
import app.recipes.repository.RecipesRepository
import com.drarerex.recipesapp.data.cache.CurrentUser

class DeleteUserUseCaseImpl(
    private val repository: RecipesRepository,
    private val preferences: KeyValuePersistentData
) : DeleteUserUseCase {

    override suspend fun invoke() {
        repository.deleteUser()
        preferences.putString(".jwtToken", "")
        CurrentUser.user = null
        CurrentUser.entitlements.clear()
    }
}
