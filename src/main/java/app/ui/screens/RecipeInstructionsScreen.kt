/*
 * Shows a recipe's instruction steps one per page in a swipeable cooking view. The screen reads
 * the recipe from the view model's state flow. When first composed, it asks the model to load the
 * recipe and cooking mode and to track cooking. A HorizontalPager sized from the instruction list
 * shows, per step, an image, the group name, a window of step numbers within the step's group with
 * arrows that jump between groups, the referenced ingredients and the step text. A bottom bar of
 * Previous and Next buttons overlays the pager and moves the same pager state; all group positions
 * come from the model's getIndexInGroup and getGroupStepCount.
 */
package app.ui.screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.WPAsyncImage
import app.ui.components.KeepScreenOn
import app.ui.theme.AppColors
import app.ui.theme.AppShapes
import app.ui.theme.AppTheme
import app.ui.util.formatStepText
import coil.compose.AsyncImage
import com.drarerex.recipesapp.ui.viewmodels.RecipeDetailsViewModel
import com.drarerex.sudachi.R
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.launch

/**
 * recipeId selects the recipe to load, and recipeYield is the serving count that ingredient
 * amounts are scaled for. onNavigateBack is accepted but not called in this body.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RecipeInstructionsScreen(
    recipeId: Long,
    recipeYield: Int,
    onNavigateBack: () -> Unit,
    model: RecipeDetailsViewModel = hiltViewModel()
) {
    // Every page and the bottom bar read this state, so they recompose whenever the model
    // publishes a new recipe.
    val state by model.state.collectAsState()

    // The page count lambda is read again as state changes, so the pager has zero pages while
    // instructions are null and grows once the recipe arrives.
    val pagerState = rememberPagerState(pageCount = { (state.recipe.instructions ?: emptyList()).size })
    val scope = rememberCoroutineScope()

    // The Unit key runs these calls once per entry into composition, not on every recomposition,
    // in the order load recipe, load cooking mode, then track cooking.
    LaunchedEffect(Unit) {
        model.getRecipe(recipeId)
        model.loadCookingMode()
        model.trackCooking()
    }

    KeepScreenOn()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.cookingModeBackground, RectangleShape)
    ) {
        // The whole pager scrolls vertically as one column, so a long step scrolls its image,
        // indicators, ingredients and text together.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            Box {
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppColors.cookingModeBackground, RoundedCornerShape(topStart = 40.dp, topEnd = 40.dp)),
                    verticalAlignment = Alignment.Top
                ) { pageIndex ->
                    val instructions = state.recipe.instructions ?: emptyList()
                    // This is a fractional page distance that is zero when this page is settled.
                    // Its sign decides which neighbouring step is compared below.
                    val pageOffset = pagerState.getOffsetDistanceInPages(pageIndex)
                    // Whether the step the page is moving towards shows a different image
                    val imageChanges = if (pageOffset != 0f) {
                        // At the first or last page the neighbour index is out of range, and the
                        // exception yields false, so the image is treated as unchanged.
                        try {
                            if (pageOffset > 0f) {
                                instructions[pageIndex].image != instructions[pageIndex + 1].image
                            } else {
                                instructions[pageIndex].image != instructions[pageIndex - 1].image
                            }
                        } catch (e: Exception) {
                            false
                        }
                    } else {
                        false
                    }
                    // pageIndex comes from the pager, whose count is the list size, so this lookup
                    // stays within the list.
                    val step = instructions[pageIndex]
                    // This picks the first step shown in a window of at most seven numbers. For
                    // example, with index 8 in a 12-step group, it gives max(2, 0) = 2, which
                    // rises to 3 below, so numbers 4 to 10 are shown with the current step 9
                    // second from the end.
                    var firstIndex = max(model.getIndexInGroup(pageIndex) - 6, 0)
                    // The increment applies only when the window was clipped (index of at least 6)
                    // and the step is not the group's last. This leaves one following step
                    // visible. For the last step, index 11 of 12, the window stays at 6 to 12 and
                    // ends on the current step. For index 3, firstIndex stays 0.
                    if (firstIndex == model.getIndexInGroup(pageIndex) - 6 &&
                        model.getIndexInGroup(pageIndex) < model.getGroupStepCount(pageIndex) - 1
                    ) {
                        firstIndex++
                    }
                    Column {
                        //Step Image
                        Box(
                            modifier = Modifier.graphicsLayer {
                                // Keep the image in place while swiping between steps that share it
                                if (!imageChanges) {
                                    // Shifting by offset times width cancels the pager's own
                                    // movement of this page, so a shared image appears stationary
                                    // while only the content below slides.
                                    translationX = pageOffset * size.width
                                }
                            }
                        ) {
                            // A null image and any failure in the lookup both become 0, and 0
                            // selects the recipe-level image below.
                            val image = try {
                                instructions[pageIndex].image ?: 0L
                            } catch (e: Exception) {
                                0L
                            }
                            // A non-zero value is a step image id loaded through WPAsyncImage.
                            // Otherwise the recipe's imagePath is shown at the same 300 dp height
                            // with the same crop.
                            if (image != 0L) {
                                WPAsyncImage(
                                    image,
                                    label = "",
                                    modifier = Modifier.height(300.dp),
                                    contentScale = ContentScale.Crop
                                )
                            } else {
                                AsyncImage(
                                    model = state.recipe.imagePath,
                                    contentDescription = "",
                                    modifier = Modifier.height(300.dp),
                                    contentScale = ContentScale.Crop
                                )
                            }
                            // This background-coloured strip with rounded top corners sits on the
                            // image's bottom edge. It makes the content panel appear to curve up
                            // over the picture.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(40.dp)
                                    .background(
                                        AppColors.cookingModeBackground,
                                        RoundedCornerShape(topStart = 40.dp, topEnd = 40.dp)
                                    )
                                    .align(Alignment.BottomCenter)
                            )
                        }
                        // The content panel repeats the background colour so the area under the
                        // translated image is opaque.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(AppColors.cookingModeBackground, RectangleShape)
                                .padding(horizontal = 32.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Spacer(modifier = Modifier.height(4.dp))
                            // The title row and its spacing are drawn only when the step has a
                            // non-blank group name. Steps without a group go straight to the
                            // indicators.
                            if (step.groupName?.isNotBlank() == true) {
                                val title = if (!step.groupName.isNullOrBlank()) {
                                    step.groupName ?: ""
                                } else {
                                    stringResource(R.string.label_step, pageIndex + 1)
                                }
                                Text(
                                    title,
                                    style = AppTheme.titleMedium
                                )
                                Spacer(modifier = Modifier.height(24.dp))
                            }
                            //Page Indicators
                            Row(
                                modifier = Modifier
                                    .padding(horizontal = 20.dp)
                                    .fillMaxWidth(),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The back arrow appears only when an earlier group exists. It is
                                // the same size and style as the forward arrow so the indicator
                                // row stays centred.
                                if (model.hasDifferentGroupBefore(pageIndex)) {
                                    Icon(
                                        painterResource(R.drawable.ic_arrow_left),
                                        null,
                                        modifier = Modifier
                                            .border(1.dp, MaterialTheme.colorScheme.primary, CircleShape)
                                            .size(22.dp)
                                            .padding(4.dp)
                                            .clickable {
                                                scope.launch {
                                                    // Page minus index in group is the first page of
                                                    // this group, and one less is the previous group's
                                                    // last step. For example, page 10 at index 3 targets
                                                    // page 6.
                                                    pagerState.animateScrollToPage(
                                                        pageIndex - model.getIndexInGroup(pageIndex) - 1
                                                    )
                                                }
                                            },
                                        tint = MaterialTheme.colorScheme.primary
                                    )
                                    Spacer(modifier = Modifier.width(8.dp))
                                }
                                // The range is inclusive and 1-based. Its upper end is capped at
                                // the group's step count, so short groups show all their numbers
                                // and longer ones show at most seven.
                                for (number in firstIndex + 1..min(model.getGroupStepCount(pageIndex), firstIndex + 7)) {
                                    val primaryColor = MaterialTheme.colorScheme.primary
                                    // Numbers are 1-based and the index is 0-based, so only the
                                    // current step's number gets the filled primary circle and
                                    // white text.
                                    if (number - 1 == model.getIndexInGroup(pageIndex)) {
                                        Text(
                                            text = number.toString(),
                                            modifier = Modifier
                                                .drawBehind { drawCircle(primaryColor) }
                                                .width(30.dp),
                                            textAlign = TextAlign.Center,
                                            style = AppTheme.titleLarge.copy(
                                                color = Color.White,
                                                fontSize = 18.sp
                                            )
                                        )
                                    } else {
                                        // Other numbers keep the same 30 dp width with a
                                        // transparent circle, so the row does not shift as the
                                        // highlight moves.
                                        Text(
                                            text = number.toString(),
                                            modifier = Modifier
                                                .drawBehind { drawCircle(Color.Transparent) }
                                                .width(30.dp),
                                            textAlign = TextAlign.Center,
                                            style = AppTheme.titleLarge.copy(
                                                color = AppColors.textColor,
                                                fontSize = 18.sp
                                            )
                                        )
                                    }
                                    Spacer(modifier = Modifier.width(8.dp))
                                }
                                // Page plus group count minus index is the first page after this
                                // group. For example, page 10 at index 3 of a 5-step group targets
                                // page 12.
                                if (model.hasDifferentGroupAfter(pageIndex))
                                    Icon(
                                        painterResource(R.drawable.ic_arrow_right),
                                        null,
                                        modifier = Modifier
                                            .border(1.dp, MaterialTheme.colorScheme.primary, CircleShape)
                                            .size(22.dp)
                                            .padding(4.dp)
                                            .clickable {
                                                scope.launch {
                                                    pagerState.animateScrollToPage(
                                                        pageIndex + model.getGroupStepCount(pageIndex) -
                                                            model.getIndexInGroup(pageIndex)
                                                    )
                                                }
                                            },
                                        tint = MaterialTheme.colorScheme.primary
                                    )
                            }
                            Spacer(modifier = Modifier.height(24.dp))
                            Column {
                                // Each id is matched to the first recipe ingredient with the same
                                // uid. Ids with no match, or a null ingredient list, draw nothing.
                                step.ingredientIds?.forEach { id ->
                                    state.recipe.ingredients?.firstOrNull { it.uid == id }?.let { ingredient ->
                                        IngredientRow(
                                            ingredient = ingredient,
                                            amount = ingredient.getAmountForYield(
                                                state.recipe.servings ?: recipeYield,
                                                recipeYield
                                            ),
                                            showDivider = false,
                                            onClick = {}
                                        )
                                        // The divider is drawn separately because IngredientRow is
                                        // asked not to draw its own. It is inset 38 dp from the
                                        // start.
                                        Divider(
                                            modifier = Modifier.padding(start = 38.dp),
                                            color = AppColors.divider
                                        )
                                    }
                                }
                            }
                            Spacer(modifier = Modifier.height(16.dp))

                            //Step Text
                            Text(
                                formatStepText(step.text ?: ""),
                                style = AppTheme.titleMedium.copy(fontWeight = FontWeight.Normal)
                            )
                            // The tall bottom spacer keeps the end of the step text scrollable
                            // above the 83 dp button bar that overlays the pager.
                            Spacer(modifier = Modifier.height(100.dp))
                        }
                    }
                }
            }
        }

        //Navigation buttons
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(83.dp)
                .background(Color.White, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                .align(Alignment.BottomCenter)
        ) {
            // This Row is the Previous button. It is aligned to the start inside the bar.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 32.dp)
                    .width(120.dp)
                    .background(
                        if (pagerState.currentPage > 0) MaterialTheme.colorScheme.primary else AppColors.disabledButton,
                        AppShapes.large
                    )
                    .padding(horizontal = 8.dp, vertical = 4.dp)
                    .clickable {
                        scope.launch {
                            // The button is coloured by whether an earlier page exists, but the
                            // click handler is attached either way and always asks for the current
                            // page minus one.
                            pagerState.animateScrollToPage(pagerState.currentPage - 1)
                        }
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painterResource(R.drawable.ic_arrow_left),
                    "",
                    modifier = Modifier.size(16.dp),
                    tint = Color.White
                )
                Text(
                    stringResource(R.string.label_previous),
                    style = AppTheme.displaySmall.copy(color = Color.White)
                )
            }
            // The Next button is highlighted only while the current page is before the last
            // instruction. With no instructions loaded, the size minus one is -1, so it shows the
            // disabled colour.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 32.dp)
                    .width(120.dp)
                    .background(
                        if (pagerState.currentPage < (state.recipe.instructions ?: emptyList()).size - 1)
                            MaterialTheme.colorScheme.primary
                        else
                            AppColors.disabledButton,
                        AppShapes.large
                    )
                    .padding(horizontal = 8.dp, vertical = 4.dp)
                    .clickable {
                        scope.launch {
                            // The move uses the current page rather than a captured page index, so
                            // repeated taps step forward from wherever the pager has settled.
                            pagerState.animateScrollToPage(pagerState.currentPage + 1)
                        }
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    stringResource(R.string.label_next),
                    style = AppTheme.displaySmall.copy(color = Color.White)
                )
                Icon(
                    painterResource(R.drawable.ic_arrow_right),
                    "",
                    modifier = Modifier.size(16.dp),
                    tint = Color.White
                )
            }
        }
    }
}
