/*
 * Looks up the media id stored for an equipment item, fetches that media's URL, and shows it in
 * the view model only when it is non-blank. The two repository calls run in order inside a cold
 * flow. Collecting that flow runs them on the caller's coroutine.
 */
package app.ui.state

import app.util.Result
import com.drarerex.recipesapp.data.cache.RecipeCache
import com.drarerex.recipesapp.ui.viewmodels.WPAsyncImageViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

suspend fun loadEquipmentUrl(
    viewModel: WPAsyncImageViewModel,
    equipmentId: Long
) {
    val flow = flow {
        val response =
            viewModel.equipmentRepository.repository.getImageUrlForEquipmentWithId(
                equipmentId
            )
        // The equipment lookup yields a media id as text; "" (no image) loads nothing
        val mediaResponse =
            viewModel.mediaRepository.repository.getMedia(
                response.toLongOrNull() ?: return@flow
            )
        emit(Result.Success(mediaResponse))
    }
    // If the flow ended early, nothing is emitted, so neither the cache nor the image URL changes.
    flow.collect { result ->
        when (result) {
            is Result.Success -> {
                // A blank URL is neither cached nor shown, so the previously displayed image
                // stays.
                if (result.data.isNotBlank()) {
                    RecipeCache.addToEquipmentUrlCache(equipmentId, result.data)
                    viewModel._imageUrl.value = result.data
                }

            }
            else -> {
            }
        }
    }
}
