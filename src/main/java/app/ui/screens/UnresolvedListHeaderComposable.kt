/*
 * Renders the title_unresolved_list string as a centered, full-width header band in a lazy list;
 * ListHeaderComposables.unresolvedHeaderLambda calls it with its LazyItemScope receiver.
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

object UnresolvedListHeaderComposable {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Fixed black text overrides the color from the theme's sectionTitle; copy leaves that
        // style's other settings unchanged and sets Medium weight.
        val color = Color.Black
        // The background modifier precedes fillMaxWidth and padding, so the colored band covers
        // the whole width plus the 20 dp above and below the text.
        Text(
            stringResource(com.drarerex.sudachi.R.string.title_unresolved_list),
            Modifier.background(AppColors.sectionBackground, RectangleShape).fillMaxWidth().padding(vertical = 20.dp),
            textAlign = TextAlign.Center,
            style = AppTheme.sectionTitle.copy(color = color, fontWeight = FontWeight.Medium)
        )
    }
}
