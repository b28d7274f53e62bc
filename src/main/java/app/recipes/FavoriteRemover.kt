/*
 * Removes a favorite recipe, choosing the target by the token in the default shared preferences.
 * With a non-blank token the recipe service removes it from the user collection. Otherwise the
 * favorites repository toggles it.
 */
package app.recipes

import androidx.preference.PreferenceManager
import app.recipes.repository.RecipesRepositoryImpl
import com.drarerex.recipesapp.repositories.FavoritesRepositoryImpl
import persistence.KeyValuePersistentData

class FavoriteRemover(private val repository: FavoritesRepositoryImpl, private val userRepository: RecipesRepositoryImpl, private val keyValuePersistentData: KeyValuePersistentData) : FavoriteRemoval {
  override suspend fun removeFavorite(recipeId: Long) {

    val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(
      keyValuePersistentData.context
    )
    val userToken = sharedPreferences.getString(".jwtToken", "") ?: ""
    if (userToken.isNotBlank()) {
      userRepository.recipeService.removeFromUserCollection(recipeId)
    } else {
      repository.toggleFavoriteRecipe(recipeId)
    }
  }
}
