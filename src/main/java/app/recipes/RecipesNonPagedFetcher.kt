package app.recipes

import app.recipes.repository.RecipesRepositoryImpl
import com.drarerex.recipesapp.data.model.Recipe

class RecipesNonPagedFetcher(private val repository: RecipesRepositoryImpl) {
   suspend fun fetchRecipes(
      query: String? = null, mapOfTaxonomySlugsAndSelectedFilters: Map<String?, List<Long>>? = null,
      ids: List<String>? = null, include: List<String>? = ids
   ): List<Recipe> {
      val recipes = repository.searchRecipes(
         query, mapOfTaxonomySlugsAndSelectedFilters, ids = include
      )

      // With non-empty ids, results follow ids order; ids with no matching recipe are
      // dropped, e.g. ["7","3"] gives recipe 7 then 3.
      return (ids ?: listOf()).let {
         when {
            it.isNotEmpty() -> it.map { pid ->
               recipes.firstOrNull { it.id.toString() == pid }
            }.filterNotNull()
            else -> recipes
         }
      }

   }
}
