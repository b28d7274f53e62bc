/*
 * Loads the home screen's carousels from the current config and reports the outcome to a
 * RecipesViewModel. fetchResults looks up each carousel's collection, fetches the recipes of the
 * non-empty ones, caches them, and emits one Result through a flow that maps each collection name
 * to its recipes. LoadResultCollector turns that Result into view model state, and for either
 * outcome it ends loading and stamps the first-load time.
 */
package app.ui.state

import app.recipes.RecipesRepositoryHolder
import app.util.Result
import app.recipes.repository.RecipesRepositoryImpl
import com.drarerex.recipesapp.data.Carousel
import com.drarerex.recipesapp.data.CurrentConfig
import com.drarerex.recipesapp.data.cache.CurrentUser
import com.drarerex.recipesapp.data.cache.RecipeCache
import com.drarerex.recipesapp.data.model.Recipe
import com.drarerex.recipesapp.data.model.RecipeCollection
import com.drarerex.recipesapp.ui.viewmodels.RecipesViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

internal class CarouselsLoadCoroutine(private val viewModel: RecipesViewModel) {
  suspend fun run() {
    flow {
      fetchResults(this)
    }.collect(LoadResultCollector(viewModel))
  }

  private suspend fun fetchResults(collector: FlowCollector<Result<Map<String, List<Recipe>>>>) {
    val resultsMap: MutableMap<String, List<Recipe>> = mutableMapOf()
    val carousels = CurrentConfig.config.content.home.carousels?: emptyList()
    // Every lookup gets its own scope, so the carousels are fetched one after another
    val deferredCollections = carousels.map { carousel -> coroutineScope { async { fetchCollection(carousel) } } }
    try {
      // Collections whose lookup failed arrive as null and are dropped, as are collections with no
      // recipe ids; with no carousels this yields Success with an empty map.
      val collections = deferredCollections.awaitAll().filterNotNull().filter { it.recipeIds.isNotEmpty() }
      val deferredRecipeLists = collections
        .map { collection -> coroutineScope { async { fetchRecipes(collection) } } }
      try {
        deferredRecipeLists.awaitAll().forEachIndexed { index, recipes ->
          recipes.forEach { RecipeCache.addToCache(it) }
          // The indexes line up because deferredRecipeLists was mapped from collections in order;
          // if two collections share a name, only the later one's recipes are kept.
          resultsMap[collections[index].name] = recipes
        }
        collector.emit(Result.Success(resultsMap))
      } catch (e: Exception) {
        collector.emit(Result.Error(e))
      }
    } catch (e: Exception) {
      collector.emit(Result.Error(e))
    }

  }

  private suspend fun fetchCollection(carousel: Carousel): RecipeCollection? {
    try {
      return (viewModel.repositoryHolder as RecipesRepositoryHolder).repository.also { it as RecipesRepositoryImpl }
        .getCollectionWithId(carousel.id)
    } catch (_: Throwable) {
      return null
    }
  }

  private suspend fun fetchRecipes(collection: RecipeCollection): List<Recipe> {
    return viewModel.recipesFetcher.fetchRecipes(ids =collection.recipeIds.map { it.toString() })
  }

  private class LoadResultCollector(private val viewModel: RecipesViewModel) :
    FlowCollector<Result<Map<String, List<Recipe>>>> {

    /**
     * The loaded flag is set for both outcomes; timeOfFirstLoadedRecipes is only written while it
     * is still negative, so it keeps the first load's time.
     */
    override suspend fun emit(value: Result<Map<String, List<Recipe>>>) {
      viewModel.setState(SetLoadedFlagReducer(value))
      if (value is Result.Success) {
        viewModel.setState(SetRecipesMapReducer(value))
        viewModel.setLoading(false)
        if (CurrentUser.timeOfFirstLoadedRecipes < 0) {
          CurrentUser.timeOfFirstLoadedRecipes = System.currentTimeMillis()
        }
      }
      if (value is Result.Error) {
        viewModel.setLoading(false)
        if (CurrentUser.timeOfFirstLoadedRecipes < 0) {
          CurrentUser.timeOfFirstLoadedRecipes = System.currentTimeMillis()
        }
      }

    }
  }

}
