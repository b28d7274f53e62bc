package com.drarerex.recipesapp.usecases.user

import app.billing.IapRepository
import app.recipes.repository.RecipesRepositoryImpl
import com.drarerex.recipesapp.data.cache.CurrentUser
import com.drarerex.recipesapp.data.model.User
import androidx.preference.PreferenceManager
import persistence.KeyValuePersistentData

/**
 * Loads the signed-in user (the server answers for the bearer token, whatever id is asked for) and
 * logs the purchase store in as that user; signed out, the cached user stays as it is.
 */
class GetMeUseCaseImpl(
    val appContextProvider: KeyValuePersistentData,
    val repository: RecipesRepositoryImpl,
    val iapRepository: IapRepository
) {
    suspend operator fun invoke(): User {
        val token = PreferenceManager.getDefaultSharedPreferences(appContextProvider.context).getString(".jwtToken", "")
        // A missing or blank token counts as signed out: nothing is requested and the cached user,
        // or a new User, is returned.
        if (token.isNullOrBlank()) return CurrentUser.user ?: User()
        // With no cached user, id 0 is sent; the purchase store login is skipped when the returned
        // user has no id.
        return repository.getUser(CurrentUser.user?.id ?: 0).also { user -> user.id?.let { iapRepository.logIn(it) } }
    }
}
