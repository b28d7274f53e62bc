/*
 * Resolves an ingredient's image by first fetching its media id, then fetching that media's URL. A
 * non-blank URL is written to the ingredient URL cache and published through the view model. Both
 * lookups run in order when the flow is collected.
 */
package app.ui.state

import app.util.Result
import com.drarerex.recipesapp.data.cache.RecipeCache
import com.drarerex.recipesapp.ui.viewmodels.WPAsyncImageViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

suspend fun loadIngredientUrl(
    viewModel: WPAsyncImageViewModel,
    ingredientId: Long
) {
    val flow = flow {
        val response =
            viewModel.ingredientRepository.repository.getImageUrlForIngredientWithId(
                ingredientId
            )
        // The ingredient lookup yields a media id as text; "" (no image) loads nothing
        val mediaResponse =
            viewModel.mediaRepository.repository.getMedia(
                response.toLongOrNull() ?: return@flow
            )
        emit(Result.Success(mediaResponse))
    }
    // If the flow returned early, nothing is emitted, so the cache and the shown image stay as
    // they were.
    flow.collect { result ->
        when (result) {
            is Result.Success -> {
                // A blank URL is skipped for both the cache and the UI.
                if (result.data.isNotBlank()) {
                    RecipeCache.addToIngredientUrlCache(ingredientId, result.data)
                    viewModel._imageUrl.value = result.data
                }

            }
            else -> {
            }
        }
    }
}
