/*
 * Renders the Discover title as a lazy list item, sized by the weight of the enclosing Column.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import app.ui.theme.AppTheme
import com.drarerex.sudachi.R

@Composable
fun LazyItemScope.DiscoverLabelItem(scope: ColumnScope) {
    Text(
        stringResource(R.string.label_discover),
        with(scope) { Modifier.fillMaxWidth().weight(1f, true) }
            .padding(horizontal = 16.dp)
            .clickable {},
        style = AppTheme.titleLarge
    )

}
