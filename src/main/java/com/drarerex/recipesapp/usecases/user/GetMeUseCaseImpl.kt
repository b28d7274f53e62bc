package com.drarerex.recipesapp.usecases.user

import app.billing.IapRepository
import app.recipes.repository.RecipesRepositoryImpl
import com.drarerex.recipesapp.data.cache.CurrentUser
import com.drarerex.recipesapp.data.model.User
import persistence.KeyValuePersistentData

/**
 * Loads the signed-in user; the server answers for the bearer token, whatever id is asked for.
 */
class GetMeUseCaseImpl(
    val appContextProvider: KeyValuePersistentData,
    val repository: RecipesRepositoryImpl,
    val iapRepository: IapRepository
) {
    suspend operator fun invoke(): User = repository.getUser(CurrentUser.user?.id ?: 0)
}
