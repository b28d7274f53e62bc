/*
 * Shows a remote image that is identified by a numeric id and a media type, and resolves the id to
 * a URL before handing it to Coil. Each type and id pair gets its own Hilt view model, and this
 * composable collects that view model's imageUrl flow. When the id changes, a URL cached in
 * RecipeCache is written straight into the view model's _imageUrl; otherwise a loader for the type
 * runs in the view model's scope. Until the URL is non-blank, an empty Box carrying the caller's
 * modifier holds the image's place.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.ui.state.loadMediaUrl
import app.ui.state.loadEquipmentUrl
import app.ui.state.loadIngredientUrl
import app.ui.state.WPMediaType
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import com.drarerex.recipesapp.data.cache.RecipeCache
import com.drarerex.recipesapp.ui.viewmodels.WPAsyncImageViewModel
import kotlinx.coroutines.launch

@Composable
fun WPAsyncImage(
    id: Long,
    type: WPMediaType = WPMediaType.WP_MEDIA,
    label: String? = null,
    modifier: Modifier = Modifier,
    transform: (AsyncImagePainter.State) -> AsyncImagePainter.State = AsyncImagePainter.DefaultTransform,
    onState: ((AsyncImagePainter.State) -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = FilterQuality.Low
) {
    // The key joins the type's string form and the id with an underscore, so the same id under two
    // different types gets two separate view models.
    val key = "${type}_$id"
    // One view model per image type and id
    val viewModel = hiltViewModel<WPAsyncImageViewModel>(key = key)
    val imageUrl by viewModel.imageUrl.collectAsState()

    // Use the cached URL if there is one, otherwise load it in the view model's scope
    LaunchedEffect(id) {
        // The effect restarts only when id changes, not when type changes. Ids of zero or below
        // are skipped in every branch, which leaves imageUrl at whatever the view model already
        // holds.
        with(viewModel) {
            if (type == WPMediaType.INGREDIENTS) {
                if (id > 0L) {
                    // A null cache entry becomes an empty string, so a missing URL and an empty
                    // URL both lead to a load.
                    val cachedUrl = RecipeCache.getCachedIngredientUrl(id) ?: ""
                    if (!cachedUrl.isNullOrEmpty()) {
                        _imageUrl.value = cachedUrl
                    } else {
                        // Launching in viewModelScope instead of the effect's own scope keeps the
                        // load running when the effect is cancelled by an id change or by leaving
                        // composition.
                        viewModelScope.launch { loadIngredientUrl(viewModel, id) }
                    }
                }
            } else if (type == WPMediaType.EQUIPMENT) {
                if (id > 0L) {
                    val cachedUrl = RecipeCache.getCachedEquipmentUrl(id) ?: ""
                    if (!cachedUrl.isNullOrEmpty()) {
                        _imageUrl.value = cachedUrl
                    } else {
                        viewModelScope.launch { loadEquipmentUrl(viewModel, id) }
                    }
                }
            } else {
                // Any other type, WP_MEDIA included, goes through the general media cache.
                // loadMediaUrl is called as an extension on the view model, while the ingredient
                // and equipment loaders take the view model as an argument.
                if (id > 0L) {
                    val cachedUrl = RecipeCache.getCachedMediaUrl(id) ?: ""
                    if (!cachedUrl.isNullOrEmpty()) {
                        _imageUrl.value = cachedUrl
                    } else {
                        viewModelScope.launch { viewModel.loadMediaUrl(id) }
                    }
                }
            }
        }
    }
    if (imageUrl.isNotBlank()) {
        // The request is rebuilt on every recomposition, and crossfade(100) fades the loaded image
        // in over 100 ms.
        val request = ImageRequest.Builder(LocalContext.current).data(imageUrl).crossfade(100).build()
        AsyncImage(
            model = request,
            contentDescription = label,
            modifier = modifier,
            transform = transform,
            onState = onState,
            alignment = alignment,
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality
        )
    } else {
        Box(modifier)
    }
}
