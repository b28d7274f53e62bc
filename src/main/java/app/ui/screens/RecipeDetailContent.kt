/*
 * Lays out the recipe header inside one ConstraintLayout, where every child is bound to a
 * reference created up front. Summary with rating, and difficulty with the details row, each form
 * a packed horizontal chain; the title box and the allergen text are placed against the details
 * row. Two inputs drive the allergen display: showAllergens decides whether the toggle icon
 * exists, while allergenVisibility is the state handed to that icon's click action and read to
 * decide whether the list is drawn.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.theme.AppShapes
import app.ui.theme.AppTheme
import app.ui.util.formatStepText
import coil.compose.AsyncImage
import com.drarerex.recipesapp.data.model.Recipe
import com.drarerex.sudachi.R

/**
 * The recipe details header: image, title, summary with rating, difficulty with the details row
 * (allergen toggle, time and calories) and, while toggled on, the allergen list.
 */
@Composable
fun RecipeDetailContent(
    recipe: Recipe,
    onRatingClick: (Long) -> Unit,
    showAllergens: Boolean,
    allergenVisibility: MutableState<Boolean>,
) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        // References are handed out in a fixed order; each constraint block below is attached to
        // one of them.
        val imageRef = createRef()
        val titleRef = createRef()
        val summaryRef = createRef()
        val difficultyRef = createRef()
        val ratingRef = createRef()
        val detailsRowRef = createRef()
        val allergenListRef = createRef()
        // A null imagePath is passed as an empty model; the launcher foreground painter serves as
        // placeholder, and the image is cropped to fill the 188 dp strip.
        AsyncImage(
            model = recipe.imagePath ?: "",
            contentDescription = "",
            modifier = Modifier.fillMaxWidth().height(188.dp).clip(AppShapes.imageShape)
                .constrainAs(imageRef, NoConstraints),
            placeholder = painterResource(R.mipmap.ic_launcher_foreground),
            contentScale = ContentScale.Crop
        )
        // Packed style keeps the summary and stars together as one group instead of spreading them
        // across the width.
        constrain(createHorizontalChain(summaryRef, ratingRef, chainStyle = ChainStyle.Packed), ConstrainPadding)
        Text(
            formatStepText(recipe.summary ?: ""),
            modifier = Modifier.padding(top = 12.dp).constrainAs(summaryRef, NoConstraints),
            style = AppTheme.bodySmall
        )
        // Clicking the stars invokes RatingClickAction, which receives both the recipe and the
        // caller's onRatingClick.
        RatingStars(
            Modifier.padding(top = 12.dp).clickable(onClick = RatingClickAction(recipe, onRatingClick))
                .constrainAs(ratingRef, NoConstraints),
            recipe.rating
        )
        constrain(createHorizontalChain(difficultyRef, detailsRowRef, chainStyle = ChainStyle.Packed), ConstrainPadding)
        // Indicator level is one-based; a missing difficulty counts as the second level
        val difficultyLevel = (recipe.difficulty?.ordinal ?: 1) + 1
        DifficultyRow(Modifier.constrainAs(difficultyRef, ConstrainBlock(imageRef)), difficultyLevel, showLabel = true)
        Row(
            modifier = Modifier.constrainAs(detailsRowRef, ConstraintAlignmentBlock(imageRef)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Without showAllergens no icon is composed, so nothing in this layout can change
            // allergenVisibility.
            if (showAllergens) {
                Icon(
                    painterResource(R.drawable.ic_allergens),
                    "",
                    Modifier.padding(end = 8.dp).size(28.dp).clickable(onClick = BooleanToggleAction(allergenVisibility)),
                    tint = MaterialTheme.colorScheme.error
                )
            }
            RecipeTimeAndCalories(recipe)
        }
        // The title box is positioned relative to the details row rather than the image; its text
        // sits at the box's bottom start, cut to two lines with an ellipsis.
        Box(modifier = Modifier.constrainAs(titleRef, ConstraintBorderLambda(detailsRowRef))) {
            Text(
                recipe.name ?: "",
                modifier = Modifier.align(Alignment.BottomStart).padding(horizontal = 16.dp, vertical = 8.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.titleStyle
            )
        }
        // Reading the MutableState here makes this composable recompose when it flips; while it is
        // false, allergenListRef is bound to nothing.
        if (allergenVisibility.value) {
            Text(
                recipe.allergens.orEmpty().mapNotNull { it.name }.joinToString(", "),
                modifier = Modifier.padding(horizontal = 12.dp).constrainAs(allergenListRef, ConstraintBlock(detailsRowRef)),
                style = AppTheme.bodySmall
            )
        }
    }
}
