package usecases.user

import app.context.AppContextProvider
import app.recipes.repository.RecipesRepository

class SignUpUseCaseImpl(
    private val repository: RecipesRepository,
    private val preferences: AppContextProvider
) : SignUpUseCase {

    /**
     * A successful signup stores its token like login, so the user is signed in afterwards.
     */
    override suspend fun invoke(email: String, username: String, password: String) {
        repository.signup(email, username, password).let {
            preferences.putString(".jwtToken", it)
        }
    }
}
