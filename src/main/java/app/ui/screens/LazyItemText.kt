/*
 * Renders a stored string, with its HTML markup removed, as text inside a lazy list item, filling
 * the width and taking a weighted share of the enclosing column.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.core.text.HtmlCompat
import app.ui.theme.AppTheme

class LazyItemText(
    private val scope: ColumnScope,
    private val text: String,
) {
    /**
     * weight exists only inside ColumnScope, so the modifier chain starts within with(scope).
     * Calling toString on the fromHtml result keeps only the plain characters and drops any
     * styling.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // The text is passed through HtmlCompat before display and rendered with the theme's
        // titleLarge typography; clicks do nothing.
        Text(
            HtmlCompat.fromHtml(text, 0).toString(),
            with(scope) { Modifier.fillMaxWidth().weight(1.0f, true) }
                .padding(horizontal = 16.dp)
                .clickable {},
            style = AppTheme.titleLarge,
        )
    }
}
