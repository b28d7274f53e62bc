package app.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.table.Markdown
import app.table.TableCellScope
import com.drarerex.sudachi.R

/**
 * Each lambda is created once here, so callers always pass the same instance.
 */
internal object PageComposables {
    /**
     * The about text is normalised before it is rendered as Markdown inside a table cell.
     */
    val aboutSectionLambda: @Composable TableCellScope.() -> Unit = {
        Markdown(
                normalizeText(stringResource(R.string.about_section_content))
        )
    }
    val backIconLambda: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_back),
                null,
                modifier = Modifier.size(24.dp),
                tint = LocalContentColor.current)
    }
}
