/*
 * Supplies a composable lambda that draws the allergen drawable as an icon filling its slot, with
 * small horizontal padding.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.drarerex.sudachi.R

/**
 * Color.Unspecified keeps the drawable's own colors instead of tinting it, and the null
 * description leaves the icon unannounced by accessibility services.
 */
val AllergenIconLambda: @Composable (String) -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_allergens),
        contentDescription = null,
        modifier = Modifier
            .padding(horizontal = 4.dp)
            .fillMaxSize(),
        tint = Color.Unspecified,
    )
}
