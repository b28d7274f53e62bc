package com.drarerex.recipesapp.network.pageddata

import com.drarerex.recipesapp.data.cache.RecipeCache
import com.drarerex.recipesapp.data.model.Recipe
import com.drarerex.recipesapp.network.services.RecipeService
import persistence.KeyValuePersistentData
import kotlinx.coroutines.coroutineScope
import retrofit2.HttpException
import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.io.IOException

class RecipesPagedDataSource(
    private val service: RecipeService,
    val searchTerm: String?,
    val filters: Map<String?, List<Long>>?,
    val excludeIds: List<String>?,
    val ids: List<String>?,
    private val keyValuePersistentData: KeyValuePersistentData
) : PagingSource<Int, Recipe>() {

    override fun getRefreshKey(state: PagingState<Int, Recipe>): Int? {
        return state.anchorPosition?.let { anchorPosition ->

            /* Returns the PagingSource.LoadResult.Page
             * whose data contains the passed anchorPosition,
             * or the closest loaded Page of pages before the anchor position. */
            val anchorPage = state.closestPageToPosition(anchorPosition)

            // A neighbour's key, moved by one, gives the anchor page's own key. For example,
            // prevKey 2 gives page 3.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Recipe> {
        return try {
            // Keys are 1-based page numbers, and a null key means the initial load.
            val page = params.key ?: 1

            val data = service.searchRecipes(
                search = searchTerm,
                filters = filters,
                excludeIds = excludeIds,
                ids = ids,
                page = page,
                perPage = params.loadSize
            )

            data.forEach {
                RecipeCache.addToCache(Recipe.fromWPRecipe(it))
            }

            val dataConverted: List<Recipe> = coroutineScope {
                data
                    .filter { it.id != null }  // skip entries without an ID
                    .map { Recipe.fromWPRecipe(it) }
            }

            /* if the size of data is less than the requested params.loadsize
             * then we suppose that the load is finished so we don't have a nextPage to navigate to */
            val nextPage =  if ((data.isNotEmpty() && data.size >= params.loadSize)) {
                // A full page means more may follow. With a loadSize of 20, 20 items gives page +
                // 1 and 19 items ends paging.
                page + 1
            } else {
                null
            }

            // Page 1 has no previous key, so page 0 is never requested.
            LoadResult.Page(
                data = dataConverted,
                prevKey = if (page == 1) null else page - 1,
                nextKey = nextPage
            )
        } catch (e: IOException) {
            LoadResult.Error(
                e
            )
        } catch (httpException: HttpException) {
            LoadResult.Error(httpException)
        } catch (e: Exception) {
            // Any other failure becomes an error result rather than escaping the load.
            LoadResult.Error(e)
        }
    }


}
