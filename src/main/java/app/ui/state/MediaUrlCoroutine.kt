package app.ui.state

import app.util.Result
import com.drarerex.recipesapp.data.cache.RecipeCache
import com.drarerex.recipesapp.ui.viewmodels.WPAsyncImageViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

/**
 * Fetches the media URL for the given id; blank URLs are dropped, so neither the cache nor
 * the image URL changes.
 */
internal suspend fun WPAsyncImageViewModel.loadMediaUrl(mediaId: Long) {
        flow {
            // Always wrapped as Success, so a failing getMedia call throws out of collect instead
            // of becoming a failure result.
            val result = Result.Success(
                mediaRepository.repository.getMedia(mediaId)
            )
            emit(result)
        }.collect { result ->
            if (result is Result.Success) {
                val url = result.value
                if (url.isNotBlank()) {
                    // Cache before publishing, so later lookups for this id find the URL already
                    // shown.
                    RecipeCache.addToMediaUrlCache(mediaId, url)
                    _imageUrl.value = url
                }
            }
        }
    }
