package app.ui.state

import androidx.lifecycle.viewModelScope
import app.util.Result
import com.drarerex.recipesapp.ui.viewmodels.RecipesViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Loads taxonomies once and emits a single Success or Error, which the collector maps into
 * state.
 */
internal suspend fun RecipesViewModel.getFilters() {
    kotlinx.coroutines.flow.flow {
        val taxonomies = repository.getTaxonomies()
        // each taxonomy is converted in its own scope; only awaiting the results is guarded
        val filters = taxonomies.keys.mapNotNull { key ->
            taxonomies[key]?.let { taxonomy ->
                coroutineScope { async { taxonomyConverter.toTaxonomy(taxonomy) } }
            }
        }
        // Failures thrown while converting escape before this guard, since coroutineScope already
        // waited for each conversion; the flow's catch below emits them as errors.
        try {
            val mappedTaxonomies = filters.awaitAll()
            emit(Result.Success(mappedTaxonomies))
        } catch (e: Exception) {
            emit(Result.Error(e))
        }
    }.catch { emit(Result.Error(it)) }.collect { result ->
        setState(TaxonomyLoadingStateMapper(result))
        // Allergen filters and quick filters are only set up after a successful load.
        if (result is Result.Success) {
            setState(AllergenFilterMapper(result))
            // Quick filters run in a separate coroutine so collecting does not wait for them.
            viewModelScope.launch {
                setupQuickFilters()
            }
        }
    }
}
