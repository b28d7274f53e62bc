package app.ui.screens

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.AlertDialog
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.RecipeInstructionsDestination
import app.navigation.RecipeDetailsNavigator
import app.ui.state.RateBottomSheetStateUpdate
import app.ui.state.RecipeDetailsInitCollector
import app.ui.state.RecipeInGroceriesMapper
import app.ui.state.RecipeRatingJob
import app.ui.state.SetSelectedTabAction
import app.ui.state.SetStoreUpdate
import app.ui.state.SelectedTabUpdate
import app.ui.state.addRecipeToShoppingList
import app.ui.state.toggleFavouriteRecipe
import app.ui.state.trackRecipeShare
import app.ui.state.trackViewRecipe
import app.ui.state.trackViewScreen
import app.ui.theme.AppTheme
import com.drarerex.recipesapp.data.model.Store
import com.drarerex.recipesapp.ui.viewmodels.RecipeDetailsViewModel
import com.drarerex.sudachi.R
import kotlinx.coroutines.launch

/**
 * Recipe details: the header, notes, favourite, share, servings, cooking mode, the tabs (ingredients,
 * supplies, nutrition) and the add-to-shopping-list sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RecipeDetailsScreen(
    recipeId: Long,
    navigator: RecipeDetailsNavigator,
    viewModel: RecipeDetailsViewModel = hiltViewModel()
) {
    val state by viewModel.state.collectAsState()
    // Jobs launched in this scope are cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // The sheet state is keyed on confirmValueChange, so the check is remembered to keep the state.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, confirmValueChange = remember { IsNotHalfExpanded() })
    // Local UI flags that survive recomposition but are reset when the screen leaves composition.
    val storeMenuExpanded = remember { mutableStateOf(false) }
    val allergenVisibility = remember { mutableStateOf(false) }
    // Read once at first composition, so it holds the start of this visit for the exit effect.
    val startTime = remember { mutableLongStateOf(System.currentTimeMillis()) }
    val tabListState = rememberLazyListState()
    // The selected tab is stored as one of these labels. The matching below depends on the three
    // labels being distinct.
    val tabs = listOf(
        stringResource(R.string.tab_ingredients),
        stringResource(R.string.tab_supplies),
        stringResource(R.string.tab_nutrition)
    )
    val recipe = state.recipe

    // Keyed on recipeId, so a new id reruns the load and both tracking calls. The steps run in
    // this order, and collect() comes last.
    LaunchedEffect(recipeId) {
        viewModel.getRecipe(recipeId)
        viewModel.trackViewScreen()
        viewModel.trackViewRecipe()
        RecipeDetailsInitCollector(viewModel).collect()
    }
    // Keyed on Unit, so it runs once each time the screen enters composition.
    DisposableEffect(Unit, effect = DisposableEffectEnter())
    // The time spent is logged when the screen leaves composition.
    DisposableEffect(Unit) { RecipeDetailsExitEffect(viewModel, startTime) }
    // Reruns on every change of the selected tab to scroll the tab row.
    LaunchedEffect(state.selectedTab) {
        TabScrollToSelectedCoroutine(tabListState, tabs, state.selectedTab).run()
    }

    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            if (sheetState.isVisible) {
                // The sheet content is built only while the sheet is visible, and a null store
                // falls back to MY_GROCERIES.
                intermediaryLayout(
                    state.selectedYield,
                    recipe,
                    state.addToShoppingListSelectedStore ?: Store.MY_GROCERIES,
                    onClose = {
                        scope.launch(block = RecipeDetailsSheetEffect(sheetState))
                        viewModel.setState(RecipeInGroceriesMapper(viewModel))
                    }
                )
            }
        }
    ) {
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            item {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    IconButton(onClick = { navigator.navController.popBackStack() }) {
                        Icon(Icons.Filled.ArrowBack, "")
                    }
                    Row {
                        NotesScreen(recipeId, navigator.navController)
                        // The share is tracked before the chooser opens. A recipe without a link
                        // shares empty text.
                        IconButton(onClick = {
                            trackRecipeShare(viewModel)
                            val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
                                .putExtra(Intent.EXTRA_TEXT, recipe.link ?: "")
                            context.startActivity(Intent.createChooser(intent, null))
                        }) {
                            Icon(Icons.Filled.Share, "")
                        }
                        // Launched in viewModelScope, so the toggle is not cancelled when this
                        // screen leaves composition.
                        IconButton(onClick = {
                            viewModel.viewModelScope.launch { viewModel.toggleFavouriteRecipe(recipeId) }
                        }) {
                            // The icon is a filled heart only when recipeId is in
                            // favouriteRecipes.
                            Icon(
                                if (state.favouriteRecipes.contains(recipeId)) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                                "",
                                tint = MaterialTheme.colorScheme.primary
                            )
                        }
                    }
                }
            }
            item {
                // Allergens are offered only when the list is neither null nor empty.
                RecipeDetailContent(
                    recipe,
                    onRatingClick = { viewModel.setState(RateBottomSheetStateUpdate(true)) },
                    showAllergens = !recipe.allergens.isNullOrEmpty(),
                    allergenVisibility = allergenVisibility
                )
            }
            item {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Servings never go below one.
                        TextButton(onClick = { if (state.selectedYield > 1) ServingsChangeHandler(viewModel)(state.selectedYield - 1f) }) {
                            Text("-")
                        }
                        // A null servings unit leaves a trailing space after the number.
                        Text("${state.selectedYield} ${recipe.servingsUnit ?: ""}", style = AppTheme.titleMedium)
                        // Increases have no upper bound, and a new handler is built on each click.
                        IconButton(onClick = { ServingsChangeHandler(viewModel)(state.selectedYield + 1f) }) {
                            Icon(Icons.Filled.Add, "")
                        }
                    }
                    Row {
                        // The cart asks for the store whose list the recipe goes to, then opens the sheet.
                        Box {
                            IconButton(onClick = { storeMenuExpanded.value = true }) {
                                Icon(Icons.Filled.ShoppingCart, stringResource(R.string.action_add_to_list))
                            }
                            // Choosing a store closes the menu, stores the choice, starts the add
                            // in viewModelScope and opens the sheet. The add and the sheet run
                            // separately, so the sheet can open before the add completes.
                            StoreMenu(storeMenuExpanded.value, { storeMenuExpanded.value = false }) { store ->
                                storeMenuExpanded.value = false
                                viewModel.setState(SetStoreUpdate(store))
                                viewModel.viewModelScope.launch { viewModel.addRecipeToShoppingList() }
                                scope.launch { sheetState.show() }
                            }
                        }
                        // The current yield is passed along, so the instructions use the same
                        // servings.
                        IconButton(onClick = {
                            navigator.navController.navigate(
                                RecipeInstructionsDestination.destination.createRoute(
                                    RecipeInstructionsDestination.RecipeInstructionsArguments(recipeId, state.selectedYield)
                                )
                            )
                        }) {
                            Icon(painterResource(R.drawable.ic_arrow_right), "")
                        }
                    }
                }
            }
            item {
                LazyRow(state = tabListState, modifier = Modifier.fillMaxWidth()) {
                    items(tabs) { tab ->
                        Text(
                            tab,
                            modifier = Modifier.padding(16.dp).clickable {
                                // Both steps run on every click, in this order.
                                viewModel.setState(SelectedTabUpdate(tab))
                                SetSelectedTabAction(viewModel, tab).perform()
                            },
                            style = if (tab == state.selectedTab) AppTheme.titleLarge else AppTheme.titleMedium
                        )
                    }
                }
            }
            // Tabs are matched by label: index 0 shows ingredients and index 1 shows supplies. Any
            // other value, an unset one included, shows nutrition.
            when (state.selectedTab) {
                // When the recipe has no servings, the selected yield is passed as both arguments.
                tabs[0] -> items(recipe.ingredients.orEmpty()) { ingredient ->
                    IngredientRow(
                        ingredient = ingredient,
                        amount = ingredient.getAmountForYield(recipe.servings ?: state.selectedYield, state.selectedYield),
                        showDivider = true,
                        onClick = {}
                    )
                }
                tabs[1] -> items(recipe.equipment.orEmpty()) { equipment ->
                    Text(equipment.name ?: "", modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
                }
                else -> item { NutritionSummary(recipe) }
            }
        }
    }

    // Ratings run from 1 to 5. Each tap launches a rating job in viewModelScope, so closing the
    // dialog does not cancel it.
    if (state.showRateBottomSheet) {
        AlertDialog(
            onDismissRequest = { viewModel.setState(RateBottomSheetStateUpdate(false)) },
            title = { Text(stringResource(R.string.title_rate)) },
            buttons = {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                    (1..5).forEach { rating ->
                        TextButton(onClick = {
                            viewModel.viewModelScope.launch { RecipeRatingJob(viewModel, rating).run() }
                        }) {
                            Text(rating.toString())
                        }
                    }
                }
            }
        )
    }
}
