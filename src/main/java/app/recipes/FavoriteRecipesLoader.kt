/*
 * Picks the source of favorite recipe ids from a token stored in the default shared preferences. A
 * non-blank token makes the user recipes repository return its inbox ids. Otherwise the local
 * favorites repository answers.
 */
package app.recipes

import androidx.preference.PreferenceManager
import app.recipes.repository.RecipesRepositoryImpl
import com.drarerex.recipesapp.repositories.FavoritesRepositoryImpl
import persistence.KeyValuePersistentData

class FavoriteRecipesLoader(private val repository: FavoritesRepositoryImpl, private val userRepository: RecipesRepositoryImpl, private val keyValuePersistentData: KeyValuePersistentData) : FavoriteRecipesProvider {
   override suspend fun getFavoriteRecipes(): List<Long> {

      val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(
         keyValuePersistentData.context
      )
      // A missing key or a null value counts as blank.
      val userToken = sharedPreferences.getString(".jwtToken", "") ?: ""
      if (userToken.isNotBlank()) {
         return userRepository.getInboxRecipeIds()
      } else {
         return repository.getFavoriteRecipes()
      }
   }
}
