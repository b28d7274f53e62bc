package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.navigation.FavouritesNavigator
import app.ui.state.FavouritesViewState
import com.drarerex.recipesapp.data.model.Recipe
import com.drarerex.recipesapp.ui.viewmodels.FavouritesViewModel

/**
 * One favourite in the paged list: a click opens the recipe, a click on the rating opens the
 * rating sheet. Recipes with a selected allergen show the allergen mark.
 */
@Composable
fun FavouriteRecipeItem(
    pagedData: LazyPagingItems<Recipe>,
    uiState: State<FavouritesViewState>,
    navigator: FavouritesNavigator,
    index: Int,
    viewModel: FavouritesViewModel,
) {
    // Indexing LazyPagingItems returns null for an item that is not loaded yet, and that item
    // draws nothing here. The allergen mark shows when any allergen id of the recipe is in the
    // selected set; a null allergen list counts as empty.
    pagedData[index]?.let { recipe ->
        RecipeCard(
            recipe = recipe,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            showAllergens = recipe.allergens.orEmpty().any { uiState.value.selectedAllergens.contains(it.id) },
            onRecipeClick = { navigator.openRecipe(it) },
            onRatingClick = FavouritesRatingSheetAction(viewModel)
        )
    }
}
