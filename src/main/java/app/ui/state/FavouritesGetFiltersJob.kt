/*
 * Loads taxonomies from the recipe service, converts each non-null entry, and pushes the outcome
 * into the favourites view model's state. The flow emits a single Result. The collector always
 * applies a loading-state update first, and applies a second update that splits out allergen
 * taxonomies only on success.
 */
package app.ui.state

import app.util.Result
import com.drarerex.recipesapp.data.model.Taxonomy
import com.drarerex.recipesapp.ui.viewmodels.FavouritesViewModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class FavouritesGetFiltersJob(private val viewModel: FavouritesViewModel) {

    @Suppress("TooGenericExceptionCaught")
    suspend fun getFilters() {
        flow<Result<List<Taxonomy>>> {
            val response = viewModel.taxonomyRepository.repository.recipeService.getTaxonomies()
            val filters = mutableListOf<Deferred<Taxonomy>>()
            for (key in response.keys) {
                val taxonomy = response[key]
                if (taxonomy != null) {
                    filters.add(
                        coroutineScope {
                            async {
                                viewModel.taxonomyConverter.toTaxonomy(taxonomy)
                            }
                        }
                    )
                }
            }
            try {
                // A failure while awaiting is emitted as Result.Error instead of being thrown.
                val result = filters.awaitAll()
                emit(Result.Success(result))
            } catch (ex: Exception) {
                emit(Result.Error(ex))
            }
        }.catch { emit(Result.Error(it)) }.collect { result ->
            viewModel.setState(TaxonomiesLoadingStateUpdate(result))
            if (result is Result.Success) {
                viewModel.setState(SplitAllergenTaxonomies(result))
            }
        }
    }
}
