package app.recipes

import app.recipes.repository.RecipesRepositoryImpl
import com.drarerex.recipesapp.data.model.Recipe

class RecipesNonPagedFetcher(private val repository: RecipesRepositoryImpl) {
   suspend fun fetchRecipes(
      query: String, mapOfTaxonomySlugsAndSelectedFilters: Map<String, List<Long>>,
      postIds: List<String>?, include: List<String>
   ): List<Recipe> {
      val recipes = repository.searchRecipes(
         query, mapOfTaxonomySlugsAndSelectedFilters, postIds, include
      )

      // With non-empty postIds, results follow postIds order; ids with no matching recipe are
      // dropped, e.g. ["7","3"] gives recipe 7 then 3.
      return (postIds ?: listOf()).let {
         when {
            it.isNotEmpty() -> it.map { pid ->
               recipes.firstOrNull { it.id.toString() == pid }
            }.filterNotNull()
            else -> recipes
         }
      }

   }
}
