package app.recipes

import app.context.AppContextProvider
import app.recipes.repository.RecipesRepositoryImpl
import com.drarerex.recipesapp.data.model.Recipe
import com.drarerex.recipesapp.repositories.FavoritesRepositoryImpl
import x4.a_2

class FavoriteRecipesLoader(private val repository: FavoritesRepositoryImpl, private val userRepository: RecipesRepositoryImpl, private val appContext: AppContextProvider) : FavoriteRecipesProvider {
   override suspend fun getFavoriteRecipes(): List<Recipe> {

      val sharedPreferences = a_2.a(
         appContext.context
      )
      val userToken = sharedPreferences.getString(".jwtToken", "") ?: ""
      // Signed-in users get their collection from the recipes repository; everyone else gets
      // favorites from the favorites repository.
      if (userToken.isNotBlank()) {
         return userRepository.getInboxRecipeIds()
      } else {
         return repository.getFavoriteRecipes()
      }
   }
}
