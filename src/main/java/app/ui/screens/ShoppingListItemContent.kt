/*
 * Renders one shopping-list row by index. Under recipe sort, a recipe header may come first, with
 * an ad banner above it for some recipes. The ingredient entry and a divider follow. The
 * ingredient is found in two steps: the row's recipe id is matched against viewModel.recipes, then
 * its wpIngredientId against that recipe's ingredients. If either lookup fails, only the divider
 * is drawn. Each callback is a small action object built from the view model and the row.
 */
package app.ui.screens

import com.drarerex.recipesapp.data.CurrentConfig
import com.drarerex.recipesapp.data.model.ShoppingListUIDataModel
import com.drarerex.recipesapp.data.model.Store
import com.drarerex.recipesapp.ui.viewmodels.ShoppingListViewModel
import app.navigation.ShoppingListNavigator
import app.ads.AdBanner
import app.ui.state.ShoppingListSortType
import app.ui.state.ShoppingListViewState
import app.ui.theme.AppColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

class ShoppingListItemContent(
    private val items: List<ShoppingListUIDataModel>,
    private val allItems: List<ShoppingListUIDataModel>,
    private val viewModel: ShoppingListViewModel,
    private val viewState: State<ShoppingListViewState>,
    private val recipeIds: List<Long>,
    private val navigator: ShoppingListNavigator
) {
    @Composable
    operator fun invoke(index: Int) {
        val item = items[index]

        // Headers are considered only under RECIPE sort; other sort types go straight to the
        // ingredient entry.
        if (viewState.value.sortType == ShoppingListSortType.RECIPE) {
            val recipeId = item.recipeId

            // A header is drawn at the first row and wherever the recipe id differs from the
            // previous row's, compared through allItems, so allItems must be aligned index-for-index
            // with items.
            if (index == 0 || recipeId != allItems[index - 1].recipeId) {
                // The header needs the recipe to be present in viewModel.recipes; without it,
                // neither banner nor header appears.
                val recipe = viewModel.recipes.find { rec -> rec.recipe.id == recipeId }

                if (recipe != null) {
                    // Only recipes listed in recipeIds get a banner, and only when the ad config
                    // supplies a shoplist unit at every nullable step.
                    if (recipeId in recipeIds) {
                        val adUnit = CurrentConfig.config.content.ads?.googleAdMob?.adUnits?.shoplist

                        if (adUnit != null) {
                            // The last argument joins the unit and the recipe's position in
                            // recipeIds; for example, position 2 gives the unit followed by "_2",
                            // so each such recipe gets a distinct string.
                            AdBanner(
                                Modifier.fillMaxWidth().height(50.dp),
                                adUnit,
                                null,
                                false,
                                adUnit + "_" + recipeIds.indexOf(recipeId)
                            )
                        }
                    }

                    ShoppingListRecipeItem(
                        recipe = recipe,
                        modifier = Modifier.background(AppColors.shoppingRecipeBackground, RectangleShape)
                            .padding(16.dp, 8.dp),
                        onRecipeClick = ShoppingListRecipeClickAction(navigator, item),
                        onRecipeDeleteClick = ShoppingListRemoveRecipeAction(viewModel, item),
                        selectedTag = recipe.selectedTag,
                        onTagSelect = ShoppingListTagSelector(viewModel, recipe)
                    )
                }
            }
        }

        val ingredientId = item.wpIngredientId
        // The recipe is looked up again here because the header lookup above runs only under
        // RECIPE sort.
        val recipe = viewModel.recipes.find { it.recipe.id == item.recipeId }
        val ingredient = recipe?.ingredients?.find { it.id == ingredientId }
        val selectedOption = item.selectedOption

        // With a selected option, the row can be deleted and its quantity changed. It can also be
        // added unless the selected store's id equals MY_GROCERIES's id, in which case onAddClick
        // is null.
        if (selectedOption != null) {
            if (ingredient != null) {
                ShoppingIngredientItem(
                    modifier = Modifier.padding(16.dp, 8.dp),
                    ingredient = ingredient,
                    onDeleteClick = ShoppingListItemAction(viewModel, item),
                    onAddClick = if (viewState.value.selectedStore.id == Store.MY_GROCERIES.id) null else {
                        ShoppingListItemAction(viewModel, item)
                    },
                    onQuantityChange = UpdateIngredientQuantityLambda(
                        viewModel,
                        item,
                        selectedOption
                    ),
                    selectedOption = selectedOption
                )
            }
        } else if (ingredient != null) {
            // Without a selected option, only deletion is offered, through
            // UnresolvedIngredientRemoveAction; adding and quantity editing are turned off by
            // passing null.
            ShoppingIngredientItem(
                modifier = Modifier.padding(16.dp, 8.dp),
                ingredient = ingredient,
                onDeleteClick = UnresolvedIngredientRemoveAction(viewModel, item),
                onAddClick = null,
                onQuantityChange = null,
                selectedOption = null
            )
        }

        // Rows with no selected option get the error colour, the others get selectedOptionDivider;
        // the divider is drawn even when no ingredient entry was shown.
        val dividerColor =
            if (selectedOption == null) MaterialTheme.colorScheme.error else AppColors.selectedOptionDivider

        HorizontalDivider(
            modifier = Modifier.fillMaxWidth().padding(start = 64.dp, end = 16.dp),
            thickness = 0.dp,
            color = dividerColor
        )
    }
}
