/*
 * Builds the home quick filters from the remote config and writes them into RecipesViewModel
 * state. Category entries are resolved through the category and recipe repositories. Any other
 * slug must match a filter already loaded in the view model's state, so those filters need to be
 * present before execute runs, or the entry is dropped. The list is emitted once as Result.Success
 * from a flow and collected straight into setState.
 */
package app.ui.state

import app.util.Result
import com.drarerex.recipesapp.data.CurrentConfig
import com.drarerex.recipesapp.ui.viewmodels.RecipesViewModel
import kotlinx.coroutines.flow.flow

class SetupQuickFiltersJob(private val viewModel: RecipesViewModel) {

    suspend fun execute(){
        flow {
            val result = ArrayList<QuickFilter>()
            // A null quickFilters config yields an empty list, which still replaces the state's
            // quick filters.
            CurrentConfig.config.content.home.quickFilters?.forEach { quickFilter ->
                if (quickFilter.slug == "category") {
                    val categoryName = viewModel.categoryRepository.getCategoryName(quickFilter.value)
                    val recipeIds = viewModel.recipeRepository.getCategoryRecipeIds(quickFilter.value)
                    // Categories without recipes get no quick filter
                    if (recipeIds.isNotEmpty()) {
                        result.add(
                            QuickFilter(
                                quickFilter.slug,
                                categoryName,
                                quickFilter.value,
                                recipeIds
                            )
                        )
                    }
                } else {
                    // Every filter group is searched and only the first filter matching both
                    // taxonomy and id is used; a null name becomes an empty string and a null id
                    // becomes -1.
                    viewModel.currentState().filters.flatMap { it.filters }
                        .find { it.taxonomy == quickFilter.slug && it.id == quickFilter.value }?.let { matchingFilter ->
                            result.add(
                                QuickFilter(
                                    quickFilter.slug,
                                    matchingFilter.name ?: "",
                                    matchingFilter.id ?: -1L
                                )
                            )
                        }
                }
            }
            emit(Result.Success(result))
        }.collect {
            when(it) {
                is Result.Success -> {
                    viewModel.setState { state ->
                        state.copy(quickFilters = it.data)
                    }
                }
                else -> {}
            }
        }
    }
}
