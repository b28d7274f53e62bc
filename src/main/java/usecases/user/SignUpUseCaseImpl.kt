/*
 * Registers the account through the repository and stores the token it returns under ".jwtToken".
 * If signup throws, nothing is stored.
 */
package usecases.user

import persistence.KeyValuePersistentData
import app.recipes.repository.RecipesRepository

class SignUpUseCaseImpl(
    private val repository: RecipesRepository,
    private val preferences: KeyValuePersistentData
) : SignUpUseCase {

    override suspend fun invoke(email: String, password: String, username: String) {
        repository.signup(email, password, username).let {
            preferences.putString(".jwtToken", it)
        }
    }
}
