/*
 * Shows the title_optional_list string as a centered, full-width section header in a lazy list;
 * ListHeaderComposables.optionalHeaderLambda calls it with its item scope.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import app.ui.theme.AppTheme

object OptionalListHeaderComposable {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Black replaces any color set in AppTheme.sectionTitle, and copy keeps the rest of that
        // style while forcing Medium weight.
        val color = Color.Black
        // Background comes before fillMaxWidth and padding, so the AppColors.sectionBackground
        // band spans the full width and also covers the 20 dp above and below the text.
        Text(
            stringResource(com.drarerex.sudachi.R.string.title_optional_list),
            Modifier.background(AppColors.sectionBackground, RectangleShape).fillMaxWidth().padding(vertical = 20.dp),
            textAlign = TextAlign.Center,
            style = AppTheme.sectionTitle.copy(color = color, fontWeight = FontWeight.Medium)
        )
    }
}
