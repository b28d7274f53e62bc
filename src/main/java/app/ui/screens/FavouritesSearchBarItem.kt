/*
 * Wraps FavouritesSearchBar as a lazy-list item inside a white surface with 10 dp rounded corners,
 * 20 dp side insets and 40 dp of space below it.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.drarerex.recipesapp.ui.viewmodels.FavouritesViewModel
import app.ui.state.FavouritesViewState

@Suppress("FunctionName")
@Composable
internal fun LazyItemScope.FavouritesSearchBarItem(
    state: State<FavouritesViewState>,
    viewModel: FavouritesViewModel
) {
    // Padding comes before the size modifiers, and the surface draws its shape and colour inside
    // this modifier chain. As a result, the 20 dp sides and 40 dp bottom stay as empty space
    // outside the white rounded area rather than inside it.
    Surface(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .padding(bottom = 40.dp)
            .fillMaxSize()
            .height(36.dp),
        shape = RoundedCornerShape(10.dp),
        color = Color.White
    ) {
        FavouritesSearchBar(state, viewModel)
    }
}
