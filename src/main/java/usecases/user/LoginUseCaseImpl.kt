/*
 * Logs in through the repository and saves the returned token under ".jwtToken". If login throws,
 * nothing is saved.
 */
package usecases.user

import persistence.KeyValuePersistentData
import app.recipes.repository.RecipesRepository

class LoginUseCaseImpl(
    private val repository: RecipesRepository,
    private val preferences: KeyValuePersistentData
) : LoginUseCase {

    override suspend fun invoke(username: String, password: String) {
        repository.login(username, password).let {
            preferences.putString(".jwtToken", it)
        }
    }
}
