/*
 * Builds a Compose recipe-browsing screen. It shows a top bar, an optional quick-filter strip and
 * a search item. Below those come genre carousels of recipe cards with an ad banner after the
 * first genre, then a paged recipe list, and there are bottom sheets for filtering and rating.
 * RecipesScreen reads one state flow from a Hilt-provided RecipesViewModel and passes every user
 * action back to that view model, so visible changes come from new state rather than local
 * mutation. The smaller composables (difficulty spoons, time and calories pill, nutrition line,
 * rating badge) depend only on a Recipe and their parameters, and RecipeCard assembles them. The
 * paged list is collected only after the state reports pagedDataReady, and the first-time data
 * loads in the launched effect depend on whether that list existed on the first composition.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.List
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.navigation.RecipesNavigator
import app.ads.AdBanner
import app.ui.FilterSheet
import app.ui.LoadingIndicator
import app.ui.RatingBar
import app.ui.state.QuickFilter
import app.ui.theme.AppShapes
import app.ui.theme.AppTheme
import app.ui.theme.DividerColor
import app.ui.theme.ScreenBackground
import app.ui.theme.SecondaryText
import coil.compose.AsyncImage
import com.drarerex.recipesapp.billing.IapViewModel
import com.drarerex.recipesapp.data.CurrentConfig
import com.drarerex.recipesapp.data.cache.CurrentUser
import com.drarerex.recipesapp.data.model.Recipe
import com.drarerex.recipesapp.ui.viewmodels.AuthViewModel
import com.drarerex.recipesapp.ui.viewmodels.RecipesViewModel
import com.drarerex.sudachi.R
import kotlinx.coroutines.launch
import java.text.DecimalFormatSymbols

/**
 * Draws a rounded card in the screen background colour with empty content, so its visible size
 * comes entirely from the modifier the caller passes.
 */
@Composable
fun RecipeTag(
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        backgroundColor = ScreenBackground,
        content = {}
    )
}

/**
 * Draws totalLevels spoon icons, tinting the first difficultyLevel of them with the primary colour
 * and the rest with the secondary text colour, optionally after a difficulty label. With the
 * defaults (2 of 3), indices 0 and 1 are active and index 2 is grey.
 */
@Composable
fun DifficultyRow(
    modifier: Modifier = Modifier,
    difficultyLevel: Int = 2,
    totalLevels: Int = 3,
    showLabel: Boolean = false
) {
    // A level above the total renders nothing at all, not even the label, while a level of zero or
    // less still draws every spoon, all inactive.
    if (difficultyLevel > totalLevels) return

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (showLabel) {
            Text(
                text = stringResource(R.string.label_difficulty),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.titleSmall.copy(
                    color = SecondaryText
                )
            )
            // Separates the label from the first spoon. It only applies when the label is shown,
            // so an unlabelled row starts directly with a spoon.
            Spacer(modifier = Modifier.width(14.dp))
        }

        // Every spoon, including the last, is followed by a 4 dp gap, so the row always ends with
        // trailing space that callers may need to allow for in end padding.
        repeat(totalLevels) { index ->
            val isActive = index < difficultyLevel
            val iconTint = if (isActive) MaterialTheme.colorScheme.primary else SecondaryText

            Icon(
                painter = painterResource(R.drawable.ic_spoon),
                contentDescription = null,
                modifier = Modifier.height(19.dp),
                tint = iconTint
            )
            Spacer(modifier = Modifier.width(4.dp))
        }
    }
}

/**
 * Shows a white pill with the cooking time, the calories, or both. The whole card is left out when
 * neither value qualifies, so callers get no empty pill.
 */
@Composable
fun RecipeTimeAndCalories(
    recipe: Recipe,
    modifier: Modifier = Modifier
) {
    // A time counts only when it is non-blank and, after trimming, is not exactly "0". So null,
    // "", "   " and " 0 " all hide it, while "00" or "0.5" still show. Calories count whenever
    // they are non-null, including a value of zero.
    if ((!(recipe.totalTime ?: "").isBlank() && (recipe.totalTime ?: "0").trim() != "0") ||
        recipe.nutrition?.calories != null
    ) {
        Card(
            modifier = modifier,
            shape = RoundedCornerShape(13.dp),
            backgroundColor = Color.White,
            content = {
                Row(
                    modifier = Modifier.padding(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The same time test is repeated inside the card so that a card shown only
                    // because of calories leaves out the clock icon and text.
                    if (!(recipe.totalTime ?: "").isBlank() && (recipe.totalTime ?: "0").trim() != "0") {
                        Icon(
                            painter = painterResource(R.drawable.ic_clock),
                            contentDescription = "",
                            modifier = Modifier.size(22.dp),
                            tint = MaterialTheme.colorScheme.primary
                        )

                        Spacer(modifier = Modifier.width(4.dp))

                        // The stored time string is shown as-is, untrimmed, followed by a space
                        // and the localized short-minute label. For example, "25" renders as "25"
                        // plus that label.
                        Text(
                            text = "${recipe.totalTime ?: ""} ${stringResource(R.string.label_minute_short)}",
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTheme.titleSmall.copy(
                                color = SecondaryText
                            )
                        )
                    }

                    // The leading spacer sits inside this block, so when only calories are present
                    // the pill starts with a 4 dp gap before the calorie icon.
                    recipe.nutrition?.calories?.let {
                        Spacer(modifier = Modifier.width(4.dp))
                        Icon(
                            painter = painterResource(R.drawable.ic_calories),
                            contentDescription = "",
                            modifier = Modifier.size(22.dp),
                            tint = MaterialTheme.colorScheme.primary
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        // "%.0f" rounds to a whole number using the default locale, so 349.6
                        // renders as "350 kcal" and 12.4 as "12 kcal".
                        Text(
                            text = String.format("%.0f", recipe.nutrition?.calories ?: 350f) + " kcal",
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTheme.titleSmall.copy(
                                color = SecondaryText
                            )
                        )
                    }
                }
            }
        )
    }
}

/**
 * Horizontally scrolling strip with a fixed "all" chip followed by one chip per quick filter. A
 * chip is highlighted with the primary background and white content when its id equals the
 * selected filter's id.
 */
@Composable
fun QuickFilterRow(
    quickFilters: List<QuickFilter>,
    selectedFilter: QuickFilter,
    onFilterSelected: (QuickFilter) -> Unit,
    modifier: Modifier = Modifier
) {
    // With an empty list nothing is drawn, not even the "all" chip, even if a filter is selected.
    if (quickFilters.isNotEmpty()) {
        Row(
            modifier = modifier
                .horizontalScroll(rememberScrollState()),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // The leading 24 dp spacer here and the trailing 16 dp spacer below sit inside the
            // scrolling content. The first and last chips therefore start inset but can still
            // scroll fully into view.
            Spacer(modifier = Modifier.width(24.dp))

            // The "all" chip is selected by comparing ids with QuickFilter.ALL, and tapping it
            // always reports QuickFilter.ALL rather than an item from quickFilters.
            Row(
                modifier = Modifier
                    .background(
                        color = if (selectedFilter.id == QuickFilter.ALL.id) MaterialTheme.colorScheme.primary
                        else Color.White,
                        shape = CircleShape
                    )
                    .padding(12.dp)
                    .clickable { onFilterSelected(QuickFilter.ALL) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_all),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = if (selectedFilter.id == QuickFilter.ALL.id) Color.White else SecondaryText
                )

                Text(
                    text = stringResource(R.string.label_all),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.labelMedium.copy(
                        color = if (selectedFilter.id == QuickFilter.ALL.id) Color.White else SecondaryText
                    )
                )
            }

            Spacer(modifier = Modifier.width(8.dp))
            // Each filter becomes a single text chip. Selection is decided by id, so a filter
            // equal by id to the selected one is highlighted even if it is a different instance.
            quickFilters.forEach { filter ->
                Text(
                    text = filter.name,
                    modifier = Modifier
                        .background(
                            color = if (selectedFilter.id == filter.id) MaterialTheme.colorScheme.primary
                            else Color.White,
                            shape = CircleShape
                        )
                        .padding(12.dp)
                        .clickable { onFilterSelected(filter) },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.labelMedium.copy(
                        color = if (selectedFilter.id == filter.id) Color.White else SecondaryText
                    )
                )

                // Adds an 8 dp gap after every chip. Together with the final 16 dp spacer, this
                // leaves 24 dp after the last chip.
                Spacer(modifier = Modifier.width(8.dp))
            }
            Spacer(modifier = Modifier.width(16.dp))
        }
    }
}

/**
 * Shows rounded protein, carbohydrate and fat grams, right-aligned. Each nutrient is drawn only
 * when its own value is non-null.
 */
@Composable
fun NutritionSummary(
    recipe: Recipe,
    modifier: Modifier = Modifier
) {
    // Shown only when hasBasicInfo returns true and the config flag is not explicitly false. A
    // null flag therefore counts as enabled.
    if (recipe.nutrition?.hasBasicInfo() == true &&
        CurrentConfig.config.nutritionalInfoOnRecipeCardsEnabled != false
    ) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End
        ) {
            // Protein is rounded to whole grams in the default locale, so 27.6 shows as "28"
            // followed by the grams label. The nutrient name then follows in the primary colour.
            recipe.nutrition?.protein?.let {
                Text(
                    text = "${String.format("%.0f", recipe.nutrition?.protein ?: 28f)}${stringResource(R.string.label_grams)}",
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.titleSmall.copy(
                        color = SecondaryText
                    )
                )
                Text(
                    text = " ${stringResource(R.string.label_protein)}",
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.titleSmall.copy(
                        color = MaterialTheme.colorScheme.primary
                    )
                )
                Spacer(modifier = Modifier.width(4.dp))
            }

            // Carbohydrates follow the same pattern as protein: a rounded gram value, then the
            // label in the primary colour, then a 4 dp gap.
            recipe.nutrition?.carbohydrates?.let {
                Text(
                    text = "${String.format("%.0f", recipe.nutrition?.carbohydrates ?: 28f)}${stringResource(R.string.label_grams)}",
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.titleSmall.copy(
                        color = SecondaryText
                    )
                )
                Text(
                    text = " ${stringResource(R.string.label_carbs)}",
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.titleSmall.copy(
                        color = MaterialTheme.colorScheme.primary
                    )
                )
                Spacer(modifier = Modifier.width(4.dp))
            }

            // Fat uses the same layout. Because every block adds a trailing 4 dp spacer, the row
            // ends with a gap after the last nutrient shown.
            recipe.nutrition?.fat?.let {
                Text(
                    text = "${String.format("%.0f", recipe.nutrition?.fat ?: 28f)}${stringResource(R.string.label_grams)}",
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.titleSmall.copy(
                        color = SecondaryText
                    )
                )
                Text(
                    text = " ${stringResource(R.string.label_fat)}",
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.titleSmall.copy(
                        color = MaterialTheme.colorScheme.primary
                    )
                )
                Spacer(modifier = Modifier.width(4.dp))
            }
        }
    }
}

/**
 * Rating badge: a white star and a rating text on a rounded primary-coloured background.
 */
@Composable
fun RatingStars(
    modifier: Modifier = Modifier,
    rating: Float = 2.51f
) {

    Row(
        modifier = modifier
            .background(
                color = MaterialTheme.colorScheme.primary,
                shape = RoundedCornerShape(13.dp)
            )
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_star_closed),
            contentDescription = "",
            modifier = Modifier.size(18.dp),
            tint = Color.White
        )
        Spacer(modifier = Modifier.width(4.dp))

        // A rating of zero or below is treated as "not rated" and shows a "- -" placeholder
        // instead of a number.
        if (rating > 0) {
            // The rating is formatted to one decimal and a trailing separator-plus-zero is then
            // stripped, so 4.0 becomes "4" while 3.75 becomes "3.8". Both String.format and
            // DecimalFormatSymbols.getInstance() use the default format locale, so in a locale
            // with a comma separator "4,0" also reduces to "4".
            Text(
                text = String.format("%.1f", rating).removeSuffix("${DecimalFormatSymbols.getInstance().decimalSeparator}0"),
                style = AppTheme.titleSmall.copy(
                    color = Color.White
                )
            )
        } else {
            Text(
                text = "- -",
                style = AppTheme.titleSmall.copy(
                    color = Color.White
                )
            )
        }
    }
}

/**
 * Horizontal recipe card with a fixed 209 dp height. The left side holds the clipped image with a
 * rating badge and an optional allergen icon overlaid, the right side holds the name, time,
 * calories, nutrition and difficulty, and a premium marker is overlaid on the whole card.
 */
@Composable
fun RecipeCard(
    recipe: Recipe,
    modifier: Modifier = Modifier,
    showAllergens: Boolean = false,
    onRecipeClick: (Long) -> Unit = {},
    onRatingClick: (Long) -> Unit = {},
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .height(209.dp)
            .clickable {
                // Taps report the recipe id only when it is non-null, so a recipe without an id
                // ignores card taps entirely.
                recipe.id?.let(onRecipeClick)
            },
        shape = AppShapes.medium
    ) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 16 dp padding comes before clip, so the rounded clipping applies to the
                // inner 148 dp-wide area that holds the image and its overlays.
                Box(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxHeight()
                        .width(148.dp)
                        .clip(AppShapes.medium)
                ) {
                    // A null image path becomes an empty model, and the launcher foreground
                    // drawable is shown if loading fails.
                    AsyncImage(
                        model = recipe.imagePath ?: "",
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(148.dp),
                        error = painterResource(R.mipmap.ic_launcher_foreground),
                        contentScale = ContentScale.Crop
                    )

                    // The badge has its own clickable, so a tap on it is handled there and reports
                    // the id to onRatingClick instead of opening the recipe.
                    RatingStars(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 8.dp, end = 8.dp)
                            .clickable { recipe.id?.let(onRatingClick) },
                        rating = recipe.rating
                    )

                    // The allergen warning is drawn last in the image box, so it sits above the
                    // image at the bottom-start corner in the error colour.
                    if (showAllergens) {
                        Icon(
                            painter = painterResource(R.drawable.ic_allergens),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(start = 8.dp, bottom = 8.dp)
                                .size(28.dp)
                                .align(Alignment.BottomStart),
                            tint = MaterialTheme.colorScheme.error
                        )
                    }
                }

                Column(
                    modifier = Modifier
                        .padding(horizontal = 6.dp, vertical = 24.dp)
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.Start
                ) {
                    // weight(1f) lets the name take whatever vertical space the time, nutrition
                    // and difficulty rows leave. Names longer than three lines are ellipsized.
                    Text(
                        text = recipe.name ?: "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                            .weight(1f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = AppTheme.titleMedium
                    )

                    RecipeTimeAndCalories(recipe = recipe)

                    Spacer(modifier = Modifier.height(16.dp))

                    // Difficulty is the enum ordinal plus one, so the first constant shows 1
                    // active spoon and a null difficulty shows 2. With DifficultyRow's default
                    // total of 3, an ordinal above 2 hides the spoons completely.
                    Row(
                        modifier = Modifier,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        NutritionSummary(recipe = recipe)

                        // This weighted spacer pushes the difficulty spoons to the end of the row
                        // after the nutrition text.
                        Spacer(
                            Modifier
                                .fillMaxWidth()
                                .weight(1f)
                        )

                        // Difficulty
                        DifficultyRow(
                            modifier = Modifier
                                .padding(end = 12.dp),
                            difficultyLevel = (recipe.difficulty?.ordinal ?: 1) + 1
                        )
                    }
                }
            }

            // The premium marker is drawn after the row, so it overlays the card's top-end corner
            // whenever membershipRequired has any entries.
            if (recipe.membershipRequired.isNotEmpty()) {
                Icon(
                    painter = painterResource(R.drawable.ic_premium),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd),
                    tint = MaterialTheme.colorScheme.primary
                )
            }
        }
    }
}

/**
 * Taller, 300 dp card variant laid out with ConstraintLayout. The image is pinned full-width to
 * the top and the rating badge sits 8 dp in from the top and end.
 */
@Composable
fun RecipeCardLayout(
    recipe: Recipe,
    modifier: Modifier = Modifier,
    showAllergens: Boolean = false,
    onRecipeClick: (Long) -> Unit = {},
    onRatingClick: (Long) -> Unit = {},
) {
    val isSheetOpen = remember { mutableStateOf(false) }

    Card(
        modifier = modifier
            .height(300.dp)
            .clickable {
                recipe.id?.let(onRecipeClick)
            },
        shape = AppShapes.medium
    ) {
        ConstraintLayout(
            modifier = Modifier.fillMaxSize()
        ) {
            // These references tie the image and the rating badge to their constraint blocks
            // below.
            val (image, rating) = createRefs()

            AsyncImage(
                model = recipe.imagePath ?: "",
                contentDescription = "",
                modifier = Modifier
                    .constrainAs(image) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .fillMaxWidth(),
                contentScale = ContentScale.Crop
            )

            RatingStars(
                modifier = Modifier
                    .constrainAs(rating) {
                        top.linkTo(parent.top, margin = 8.dp)
                        end.linkTo(parent.end, margin = 8.dp)
                    }
                    .clickable { recipe.id?.let(onRatingClick) },
                rating = recipe.rating
            )

            // The allergen icon has no constraints, so ConstraintLayout places it at the parent's
            // top-start corner.
            if (showAllergens) {
                Icon(
                    painter = painterResource(R.drawable.ic_allergens),
                    contentDescription = "",
                    modifier = Modifier.size(28.dp),
                    tint = MaterialTheme.colorScheme.error
                )
            }
        }
    }
}

/**
 * Entry screen that wires RecipesViewModel state into the list, the carousels and the bottom
 * sheets. It also shows a loading indicator based on both the view model's loading flag and the
 * paging refresh state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RecipesScreen(
    navigator: RecipesNavigator,
    authViewModel: AuthViewModel,
    iapViewModel: IapViewModel
) {

    // hiltViewModel scopes the view model to the current navigation or activity owner, so its
    // state outlives recompositions of this screen.
    val recipesViewModel: RecipesViewModel = hiltViewModel()
    // The raw State object is kept alongside the delegated value because RecipesSearchBarItem and
    // RecipeListItemContent receive the State itself.
    val viewState = recipesViewModel.state.collectAsState()
    val state by viewState
    val coroutineScope = rememberCoroutineScope()
    // This variable is recreated on every composition. It stays null until pagedDataReady is true,
    // and while it is null the paged section, the rating refresh and the paging loader are all
    // skipped.
    var pagedListItems: LazyPagingItems<Recipe>? = null
    if (state.pagedDataReady) {
        pagedListItems = recipesViewModel.pagedListItems?.collectAsLazyPagingItems()
    }

    // Runs once each time the screen enters composition. It always clears the allergen filter and
    // tracks the view. Stores, carousels and filters load only when no paged list was collected on
    // that first composition; if the view model already reported paged data as ready, those three
    // calls are skipped.
    LaunchedEffect(Unit) {
        recipesViewModel.clearAllergensFilter()

        if (pagedListItems == null) {
            recipesViewModel.getStores()
            recipesViewModel.loadCarousels()
            recipesViewModel.loadRecipesFilters()
        }

        recipesViewModel.trackViewScreen()
    }

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // The greeting inserts the current user's name, or an empty string when no user is cached.
        TopBar(
            title = stringResource(R.string.label_greeting, CurrentUser.user?.name ?: ""),
            trailingContent = {
                if (CurrentConfig.config.usersEnabled) {
                    // The profile button appears only when users are enabled in the config, and it
                    // passes the auth view model to the navigator.
                    IconButton(
                        onClick = {
                            navigator.onProfileClick(authViewModel)
                        }
                    ) {
                        Icon(
                            imageVector = Icons.Filled.AccountCircle,
                            contentDescription = null
                        )
                    }
                }
            }
        )

        Divider(
            color = DividerColor,
            thickness = 0.2.dp
        )

        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(ScreenBackground)
        ) {
            // Adds the quick-filter strip as its own list item only when filters exist, so an
            // empty list leaves no blank row.
            if (state.quickFilters.isNotEmpty()) {
                item {
                    QuickFilterRow(
                        quickFilters = state.quickFilters,
                        selectedFilter = state.selectedMainFilter,
                        onFilterSelected = { recipesViewModel.selectQuickFilter(it) }
                    )
                }
            }

            // The search bar is always the next item, whether or not quick filters are shown.
            item {
                RecipesSearchBarItem(viewState, recipesViewModel)
            }

            // Carousels show only when no filters are selected and the main filter is ALL. This
            // check uses equality, while QuickFilterRow compares by id.
            val showCarousels = !state.anyFiltersSelected && state.selectedMainFilter == QuickFilter.ALL

            if (state.carouselRecipes.isNotEmpty() && showCarousels) {
                // Each genre key adds two items, a title and a horizontal row of cards, in the
                // map's key iteration order.
                state.carouselRecipes.keys.forEachIndexed { index, genre ->
                    item {
                        Text(
                            text = genre,
                            modifier = Modifier.padding(start = 24.dp, top = 24.dp),
                            style = AppTheme.titleLarge
                        )
                    }

                    item {
                        LazyRow(
                            contentPadding = PaddingValues(horizontal = 16.dp),
                            horizontalArrangement = Arrangement.spacedBy(16.dp)
                        ) {
                            // orEmpty turns a genre with no entry into an empty row. The rating
                            // tap passes the whole recipe to setRatingRecipe, whose counterpart
                            // call with null closes the rating sheet below.
                            items(state.carouselRecipes[genre].orEmpty()) { recipe ->
                                RecipeCard(
                                    recipe = recipe,
                                    modifier = Modifier.width(320.dp),
                                    onRecipeClick = { navigator.openRecipe(it) },
                                    onRatingClick = { recipesViewModel.setRatingRecipe(recipe) }
                                )
                            }
                        }
                    }

                    // An ad banner is inserted only after the first genre. Any null along the
                    // config chain leaves it out.
                    if (index == 0) {
                        val home = CurrentConfig.config
                            .content
                            .ads
                            ?.googleAdMob
                            ?.adUnits
                            ?.home

                        if (home != null) {
                            item {
                                AdBanner(adUnitId = home)
                            }
                        }
                    }
                }
            }

            item {
                Spacer(modifier = Modifier.height(24.dp))
            }

            // Keys use the recipe id once it is loaded and fall back to the index otherwise. peek
            // reads an item without triggering a page load, while indexing into pagingItems inside
            // the item does trigger loading, and a null (placeholder) item draws nothing.
            pagedListItems?.let { pagingItems ->
                items(
                    count = pagingItems.itemCount,
                    key = { index -> pagingItems.peek(index)?.id ?: index }
                ) { index ->
                    pagingItems[index]?.let { recipe ->
                        // The home discover banners while no search term is typed, the search ones after.
                        RecipeListItemContent(pagingItems, state.searchTerm.isBlank(), viewState,
                            RecipeAccessCheck(recipe, navigator), recipesViewModel)(this, index)
                    }
                }
            }
        }
    }

    // The filter sheet opens fully expanded with no drag handle. Dismissing it or pressing close
    // both set the visibility flag back to false.
    if (state.showFilters) {
        ModalBottomSheet(
            onDismissRequest = {
                recipesViewModel.setFilterSheetVisible(false)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            sheetState = rememberModalBottomSheetState(
                skipPartiallyExpanded = true
            ),
            shape = RoundedCornerShape(topStart = 14.dp, topEnd = 14.dp),
            dragHandle = {}
        ) {
            // Only taxonomies whose names appear in the configured included list reach the sheet.
            // apply then hands that filtered list to FilterSheet as this.
            state
                .filters
                .filter { taxonomy ->
                    CurrentConfig.config
                        .content.filters
                        .includedTaxonomies.contains(taxonomy.name)
                }
                .apply {
                    // Each sheet action is routed to a view model method, and exclude selections
                    // go to onFavouriteSelected.
                    FilterSheet(
                        filters = this,
                        excludeFilters = state.excludeFilters,
                        selectedFilters = state.selectedFilters,
                        excludedFilters = state.selectedExcludeFilters,
                        openedFilters = state.expandedItems,
                        setExpandedStateCallback = recipesViewModel::onTaxonomySelected,
                        sendFiltersCallback = recipesViewModel::sendFilters,
                        selectFilter = recipesViewModel::onFilterTagSelected,
                        selectExcludeFilter = recipesViewModel::onFavouriteSelected,
                        onClose = { recipesViewModel.setFilterSheetVisible(false) }
                    )
                }
        }
    }

    // The rating sheet stays open while showRateBottomSheet is non-null, and dismissing it clears
    // that value with null.
    if (state.showRateBottomSheet != null) {
        ModalBottomSheet(
            onDismissRequest = {
                recipesViewModel.setRatingRecipe(null)
            },
            modifier = Modifier.fillMaxWidth(),
            sheetState = rememberModalBottomSheetState(
                skipPartiallyExpanded = true
            ),
            shape = RoundedCornerShape(topStart = 40.dp, topEnd = 40.dp)
        ) {
            // The chosen rating is truncated to an Int, so 3.9 is sent as 3. After the call the
            // paged list is refreshed if one exists.
            RatingBar { rating ->
                coroutineScope.launch {
                    // state.showRateBottomSheet is read when the coroutine starts, not when the sheet
                    // opened; clearing it before then passes null.
                    recipesViewModel.rateRecipe(rating.toInt(), state.showRateBottomSheet)
                    pagedListItems?.refresh()
                }
            }
        }
    }

    // The loader shows while the screen loads or the paged list refreshes.
    if (!state.loading) {
        // While state.loading is false, the loader still shows during a paged refresh. If no
        // paged list exists yet, the comparison with null is false and no loader shows.
        if (pagedListItems?.loadState?.refresh == LoadState.Loading) {
            LoadingIndicator()
        }
    } else {
        LoadingIndicator()
    }
}

/**
 * Flat top app bar in the screen background colour. The title fills the width left over after a 16
 * dp gap and the caller's trailing content.
 */
@Composable
fun TopBar(
    title: String,
    trailingContent: @Composable RowScope.() -> Unit = {}
) {
    TopAppBar(
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = ScreenBackground,
        contentColor = Color.Black,
        elevation = 0.dp
    ) {
        // weight(1f) gives the title all remaining width, so long greetings ellipsize on one line
        // instead of pushing the trailing icons off screen.
        Text(
            text = title,
            modifier = Modifier
                .padding(start = 32.dp)
                .fillMaxWidth()
                .weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.titleLarge.copy(
                color = Color.Black
            )
        )

        Spacer(
            modifier = Modifier
                .width(16.dp)
        )

        // The trailing content runs in the app bar's RowScope, so callers can use row modifiers
        // such as weight or vertical alignment.
        trailingContent()
    }
}
