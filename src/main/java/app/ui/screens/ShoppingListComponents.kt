/*
 * Compose UI for choosing how a recipe's ingredients map to options from one store, then adding
 * them all to a shopping list. intermediaryLayout gets a Hilt-scoped
 * ShoppingListIntermediateViewModel, seeds it once with the store, recipe and servings, and
 * redraws from its state flow. It shows the store header, a recipe summary with a portion stepper
 * and tag chips, and up to three ingredient sections, followed by an add-all button. User actions
 * go to view model methods, and a yield change always sets the count before calling resolveRecipe.
 * A modal sheet of alternatives is open whenever the state holds a non-null showAlternatives id.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.AddIconContents
import app.ui.IngredientOptionCard
import app.ui.IngredientOptionSummary
import app.ui.IngredientOptionsList
import app.ui.LoadingIndicator
import app.ui.SwipeLayout
import app.ui.theme.ActiveTagText
import app.ui.theme.AppTheme
import app.ui.theme.InactiveTagText
import app.ui.theme.LightGrayBackground
import coil.compose.AsyncImage
import com.drarerex.recipesapp.data.model.Ingredient
import com.drarerex.recipesapp.data.model.IngredientOptionUIDataModel
import com.drarerex.recipesapp.data.model.Recipe
import com.drarerex.recipesapp.data.model.ShoppingListRecipe
import com.drarerex.recipesapp.data.model.ShoppingListTag
import com.drarerex.recipesapp.data.model.ShoppingListUIDataModel
import com.drarerex.recipesapp.data.model.Store
import com.drarerex.recipesapp.data.model.isFilterActive
import com.drarerex.recipesapp.ui.viewmodels.ShoppingListIntermediateViewModel
import com.drarerex.sudachi.R

/**
 * Draws a full-width gray strip with a pill button at the bottom center. The button background is
 * the given color at 20% alpha, and its icon and label use the full color. A click only forwards
 * to onButtonClick, so the caller decides what adding all means; intermediaryLayout and
 * ShoppingListConfirmButton both reuse it.
 */
@Composable
fun addAllButton(
    color: Color,
    onButtonClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(LightGrayBackground, RectangleShape)
    ) {
        Button(
            onClick = { onButtonClick() },
            modifier = Modifier
                .padding(
                    horizontal = 56.dp,
                    vertical = 16.dp
                )
                .align(Alignment.BottomCenter),
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = color.copy(alpha = 0.2f),
                contentColor = color,
            ),
        ) {
            Icon(
                painterResource(R.drawable.ic_basket),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = color
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.action_add_all_to_list),
                style = AppTheme.labelLarge.copy(color = color)
            )
        }
    }
}

/**
 * Draws a 54dp white bar with the store icon, loaded asynchronously from iconUrl with a drawable
 * shown until the image arrives, and a close button that calls onClose.
 */
@Composable
fun storeHeader(store: Store, onClose: () -> Unit) {
    Row(
        modifier = Modifier
            .background(Color.White, RectangleShape)
            .fillMaxWidth()
            .height(54.dp)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = store.iconUrl,
            contentDescription = null,
            modifier = Modifier.height(32.dp),
            placeholder = painterResource(R.drawable.ic_dinner)

        )

        // The weighted spacer takes all width the icon and button leave, pinning the close button
        // to the end edge.
        Spacer(Modifier.fillMaxWidth().weight(1f))

        IconButton(
            onClick = { onClose() },
        ) {
            Icon(
                painterResource(R.drawable.ic_close),
                null
            )
        }

    }
}

/**
 * Stateless summary: the current yield and selected tag come in as parameters, and every change
 * goes back through a callback. The stepper sends yieldCount minus or plus one without any bounds
 * check, so at 1 the minus button sends 0, and the caller has to reject it.
 */
@Composable
fun recipeSummary(recipe: ShoppingListRecipe, yieldCount: Int, onYieldChange: (Int) -> Unit, textColor: Color, selectedTag: ShoppingListTag?, onSelectTag: (ShoppingListTag) -> Unit,) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(LightGrayBackground, RectangleShape)
            .padding(
                vertical = 19.dp
            ),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp
                ),
        ) {
            // A null recipe name shows as empty text; weight(1f) gives the title whatever width
            // the stepper does not need, wrapping to three lines before it ellipsizes.
            Text(
                text = recipe.recipe.name ?: "",
                modifier = Modifier.fillMaxWidth().weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = AppTheme.titleLarge.copy(
                    color = Color.Black,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.SemiBold
                )
            )

            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { onYieldChange(yieldCount - 1) }) {
                    Icon(painterResource(R.drawable.ic_substract), null, Modifier.height(24.dp), tint = textColor)
                }

                Text(
                    yieldCount.toString(),
                    style = AppTheme.titleSmall.copy(color = textColor, fontWeight = FontWeight.Bold)
                )

                IconButton(onClick = { onYieldChange(yieldCount + 1) }) {
                    Icon(Icons.Filled.Add, null, Modifier.height(24.dp), tint = textColor)
                }

                Text(
                    stringResource(R.string.label_portions),
                    style = AppTheme.titleSmall.copy(color = textColor, fontWeight = FontWeight.Medium)
                )
            }
        }

        Spacer(
            Modifier.height(20.dp)
        )

        // The tag chips scroll sideways, and rememberScrollState keeps the scroll offset across
        // recompositions.
        Row(
            modifier = Modifier
                .padding(start = 18.dp)
                .horizontalScroll(rememberScrollState()),
            verticalAlignment = Alignment.CenterVertically
        ) {
            recipe.activeTags.forEach { tag ->
                val isSelected = tag.name == selectedTag?.name
                val isFilterActive = recipe.isFilterActive(tag)

                // Branch order matters: a chip whose filter is inactive is gray even when
                // selected. A selected active chip takes textColor, and any other active chip is
                // white.
                val chipColor = when {
                    !isFilterActive -> LightGrayBackground
                    isSelected -> textColor
                    else -> Color.White
                }

                Card(
                    modifier = Modifier
                        .height(30.dp)
                        .clickable {
                            // Taps on chips whose filter is inactive are ignored, so onSelectTag
                            // only ever receives tags for which isFilterActive returned true.
                            if (isFilterActive) onSelectTag(tag)
                        },
                    shape = CircleShape,
                    backgroundColor = chipColor,
                ) {
                    Text(
                        text = tag.name,
                        modifier = Modifier.padding(horizontal = 30.dp, vertical = 4.dp),
                        maxLines = 1,
                        style = if (isSelected) {
                            AppTheme.titleSmall.copy(color = Color.White, fontWeight = FontWeight.SemiBold)
                        } else {
                            AppTheme.displayMedium.copy(
                                color = if (isFilterActive) ActiveTagText else InactiveTagText
                            )
                        },
                    )
                }
                Spacer(Modifier.width(10.dp))
            }
        }

    }

}

/**
 * Entry point for the intermediate shopping-list screen. The view model is resolved through
 * hiltViewModel, so it is shared within the surrounding navigation scope rather than created per
 * recomposition. All displayed data comes from viewModel.state, collected as Compose state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun intermediaryLayout(
    servings: Int,
    recipe: Recipe,
    store: Store,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    val viewModel: ShoppingListIntermediateViewModel = hiltViewModel()
    val viewState by viewModel.state.collectAsState()
    val primaryColor = MaterialTheme.colorScheme.primary

    // Keyed on Unit, so it runs once when the composable enters composition. Later changes to
    // servings, recipe or store are not pushed to the view model. The fields and servings are
    // assigned before resolveRecipe so resolution sees them.
    LaunchedEffect(Unit) {
        viewModel.store = store
        viewModel.recipe = recipe
        viewModel.setServingsCount(servings)

        viewModel.resolveRecipe()
    }

    Column(
        modifier = modifier.fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)),
    ) {
        storeHeader(store, onClose)

        // Until the view model produces a resolved recipe, only the store header is shown.
        viewState.recipe?.let { resolvedRecipe ->
            recipeSummary(
                recipe = resolvedRecipe,
                yieldCount = viewState.`yield`,
                onYieldChange = { newYield -> if (newYield > 0) {
                    // Values of zero or below never reach the view model; for example, pressing
                    // minus at 2 sends 1, which passes, while pressing it at 1 sends 0, which is
                    // dropped. The count is set first so the following resolveRecipe uses it.
                    viewModel.setServingsCount(newYield)
                    viewModel.resolveRecipe()
                } },
                textColor = primaryColor,
                selectedTag = resolvedRecipe.selectedTag,
                onSelectTag = { newTag ->
                    viewModel.updateTag(newTag)
                }
            )
            LazyColumn(modifier = Modifier) {
                val resolvedIngredients = resolvedRecipe.resolvedIngredients
                // The `!= false` test keeps an ingredient when its selected option's quantity is
                // positive. It also keeps one with no selected option or a null quantity, since
                // those make the left side null. Only a non-null quantity of zero or less drops it
                // here.
                val ingredientsWithAdditionalOptions = resolvedIngredients.filter { it.findSelectedOption()?.quantity?.let { selectedQuantity -> selectedQuantity > 0 } != false }
                val onUpdateQuantity = { ingredient: ShoppingListUIDataModel, quantity: Int ->
                    viewModel.updateQuantity(ingredient, quantity)
                }
                // Choosing an alternate passes the ingredient's wpIngredientId to
                // selectIngredient; the bottom sheet further down reads that id back as
                // showAlternatives.
                val onChooseAlternate = { ingredient: ShoppingListUIDataModel ->
                    viewModel.selectIngredient(ingredient.wpIngredientId)
                }
                items(ingredientsWithAdditionalOptions) { ingredient ->
                    ShoppingListItemComposable(ingredient, recipe, onUpdateQuantity, onChooseAlternate)
                }

                // Ingredients whose selected option has a quantity of exactly zero form the
                // removed section. Its header item is added only when at least one exists.
                val ingredientsWithoutAdditionalOptions = resolvedIngredients.filter { it.findSelectedOption()?.quantity == 0 }
                val onRestoreIngredient = { ingredient: ShoppingListUIDataModel ->
                    viewModel.restoreIngredient(ingredient)
                }
                if (ingredientsWithoutAdditionalOptions.isNotEmpty()) {
                    item(content = ListHeaderComposables.optionalHeaderLambda)
                }
                items(ingredientsWithoutAdditionalOptions) { ingredient ->
                    RemovedIngredientItem(ingredient, recipe, onRestoreIngredient)
                }

                val unresolvedIngredients = resolvedIngredients.filter { it.findSelectedOption() == null }
                if (unresolvedIngredients.isNotEmpty()) {
                    item(content = ListHeaderComposables.unresolvedHeaderLambda)
                }
                // ShoppingIngredientRow gets the whole unresolved list plus an index and reads its
                // own entry from it, so the item value here is ignored.
                itemsIndexed(unresolvedIngredients) { index, _ ->
                    ShoppingIngredientRow(unresolvedIngredients, recipe, index)
                }

                // The add-all button is the last list item, so it scrolls with the ingredients.
                // After asking the view model to add everything, it closes the screen.
                item {
                    addAllButton(primaryColor) {
                        viewModel.addAllToList()
                        onClose()
                    }
                }

            }
        }
    }

    // The sheet needs both a non-null showAlternatives id and a loaded recipe. Dismissing it
    // passes null to selectIngredient.
    if (viewState.showAlternatives != null) {
        viewState.recipe?.let { sheetRecipe ->
            ModalBottomSheet(
                onDismissRequest = { viewModel.selectIngredient(null) },
                modifier = Modifier.padding(top = 56.dp).fillMaxWidth(),
                sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
                shape = RoundedCornerShape(topStart = 40.dp, topEnd = 40.dp),
                dragHandle = null,
            ) {
                // The ingredient is looked up by id on each composition of the sheet. If no
                // ingredient matches, the list gets no options and an empty selected value.
                val selectedIngredient = sheetRecipe.resolvedIngredients
                    .find { it.wpIngredientId == viewState.showAlternatives }
                val options = selectedIngredient?.ingredientOptions ?: emptyList()
                IngredientOptionsList(
                    options,
                    selectedIngredient?.selectedOption ?: "",
                ) { option ->
                    viewModel.selectAlternative(viewState.showAlternatives, option)
                }
            }
        }
    }


    // The loading indicator depends only on the loading flag, so it also shows while no recipe has
    // been resolved yet.
    if (viewState.loading) {
        LoadingIndicator()
    }
}

/**
 * Wraps an IngredientOptionCard in a SwipeLayout whose end action is a 64dp area holding an
 * alternate icon. Tapping that icon calls onChooseAlternate, and quantity edits inside the card go
 * to onUpdateQuantity.
 */
@Composable
fun ingredientOptionRow(
    resolvedIngredientOption: IngredientOptionUIDataModel,
    recipeIngredient: Ingredient,
    modifier: Modifier = Modifier,
    onUpdateQuantity: (Int) -> Unit,
    onChooseAlternate: () -> Unit,
) {
    SwipeLayout(
        modifier = modifier,
        endActions = { actionModifier ->
            Row(
                modifier = actionModifier.width(64.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // clickable comes before background and padding in the chain, so the whole 42 by
                // 47dp box, padding included, responds to taps.
                Icon(
                    painterResource(R.drawable.ic_alternate),
                    "",
                    modifier = Modifier
                        .width(42.dp)
                        .height(47.dp)
                        .clickable { onChooseAlternate() }
                        .background(MaterialTheme.colorScheme.primary, RectangleShape)
                        .padding(
                            8.dp
                        ),
                    tint = Color.White
                )
            }
        },
    ) { contentModifier ->
        IngredientOptionCard(
            resolvedIngredientOption,
            recipeIngredient,
            contentModifier.background(Color.White, RectangleShape),
            onUpdateQuantity,
        )
    }
}

/**
 * Renders addAllButton in the theme's primary color and forwards the click straight to
 * shoppingListSyncAction.
 */
@Composable
fun ShoppingListConfirmButton(recipeId: Long, shoppingListSyncAction: () -> Unit) =
    addAllButton(MaterialTheme.colorScheme.primary, shoppingListSyncAction)

/**
 * A removed ingredient: its chosen option without a quantity, and an add button that restores it.
 */
@Composable
fun RemovedIngredientItem(item: ShoppingListUIDataModel, recipe: Recipe, onRestore: (ShoppingListUIDataModel) -> Unit) {
    // When the item has no selected option, the function returns before drawing anything, so the
    // list slot stays empty.
    val option = item.findSelectedOption() ?: return
    Row(
        modifier = Modifier.background(Color.White, RectangleShape).fillMaxWidth().padding(start = 16.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the summary fill the row and pushes the restore button to the end edge.
        IngredientOptionSummary(option, Modifier.weight(1f)) {}
        IconButton(onClick = { onRestore(item) }, content = AddIconContents.addIconContent)
    }
}
