package recipes

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.recipes.RecipesRepositoryHolder
import app.recipes.repository.RecipesRepository
import app.recipes.repository.RecipesRepositoryImpl
import com.drarerex.recipesapp.data.model.Recipe
import com.drarerex.recipesapp.network.pageddata.RecipesPagedDataSource
import kotlinx.coroutines.flow.Flow

/**
 * Calls other than resolveRecipe pass straight through to the wrapped repository.
 */
class RecipeListLoader(override val repository: RecipesRepositoryImpl) : RecipesRepositoryHolder,
    RecipesRepository by repository {

    /**
     * The recipes matching the search, filters and ids, page by page; every page, the first too,
     * holds 10 recipes, so page numbers line up with the server's.
     */
    fun resolveRecipe(
        search: String?,
        selectedFilters: Map<String?, List<Long>>?,
        ids: List<String>?,
        excludeIds: List<String>?
    ): Flow<PagingData<Recipe>> =
        Pager(PagingConfig(pageSize = 10, initialLoadSize = 10)) {
            // This factory runs again on every invalidation, because Paging needs a new data
            // source for each refresh.
            RecipesPagedDataSource(
                repository.recipeService, search, selectedFilters, excludeIds, ids, repository.localStore
            )
        }.flow
}
