/*
 * Wraps the recipes search bar in a white surface with 10 dp rounded corners, padded 16 dp at the
 * sides and 40 dp above and below. The state holder and view model pass straight through to
 * RecipesSearchBarContent.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.state.RecipesViewState
import com.drarerex.recipesapp.ui.viewmodels.RecipesViewModel

@Composable
fun RecipesSearchBarItem(
    state: State<RecipesViewState>,
    viewModel: RecipesViewModel,
) {
    Surface(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 40.dp)
            .fillMaxSize()
            .height(36.dp),
        content = {
            RecipesSearchBarContent(state, viewModel)()
        },
        shape = RoundedCornerShape(10.dp),
        color = Color.White,
    )
}
