/*
 * Renders one row of a paged recipe list: the recipe card, a divider and, after a few fixed
 * positions, an ad banner. The allergen warning shows when any of the recipe's allergen ids is
 * among the ids selected in the view state. Card taps go through the access-check callback, and
 * rating taps go through a RecipeSelectHandler on the view model.
 */
package app.ui.screens

import com.drarerex.recipesapp.data.CurrentConfig
import com.drarerex.recipesapp.data.model.Recipe
import com.drarerex.recipesapp.ui.viewmodels.RecipesViewModel
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.ads.AdBanner
import app.ui.state.RecipesViewState
import app.ui.theme.DividerColor
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier

internal class RecipeListItemContent(
  private val items: LazyPagingItems<Recipe>,
  private val showAds: Boolean,
  private val viewState: State<RecipesViewState>,
  private val openRecipe: RecipeAccessCheck,
  private val viewModel: RecipesViewModel
) {
  @Composable
  operator fun invoke(
    @Suppress("unused") scope: LazyItemScope,
    index: Int
  ) {
    // Indexing LazyPagingItems yields null for a placeholder that is not loaded yet, and such a
    // row draws nothing.
    items[index]?.let { recipe ->
      val hasSelectedAllergen = recipe.allergens.orEmpty().any { allergen ->
        viewState.value.selectedAllergens.contains(allergen.id)
      }
      RecipeCard(
        recipe = recipe,
        showAllergens = hasSelectedAllergen,
        onRecipeClick = { openRecipe(it) },
        onRatingClick = RecipeSelectHandler(viewModel)
      )

      Divider(
        color = DividerColor,
        thickness = 3.dp
      )

      // Ads are placed after these list positions
      if (index in listOf(1, 3, 5, 7)) {
        // showAds only chooses which configured unit is used: homeDiscover when true, search when
        // false. Either one may be null.
        val adUnitId = if (showAds) {
          CurrentConfig
            .config
            .content
            .ads
            ?.googleAdMob
            ?.adUnits
            ?.homeDiscover
        } else {
          CurrentConfig
            .config
            .content
            .ads
            ?.googleAdMob
            ?.adUnits
            ?.search
        }

        // With no configured unit no banner is drawn. The key joins the unit id and the row index,
        // so rows 1 and 3 get different keys for the same unit.
        adUnitId?.let { unitId ->
          AdBanner(
            modifier = Modifier.height(50.dp),
            adUnitId = unitId,
            uniqueKey = "${unitId}_$index"
          )
        }
      }
    }
  }
}
