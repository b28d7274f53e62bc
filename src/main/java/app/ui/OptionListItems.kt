/*
 * Supplies two LazyItemScope item bodies for a lazy list: a centered select-option title and a
 * fixed spacer.
 */
package app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.drarerex.sudachi.R
import app.ui.theme.AppTheme

object OptionListItems {
    /**
     * The title fills the row width and adds 16 dp above and below, so the centered text sits in
     * the middle of the list width.
     */
    val optionItemContent: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.title_select_option),
            modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
            textAlign = TextAlign.Center,
            style = AppTheme.displayMedium.copy(
                color = Color.Black,
                fontWeight = FontWeight.Normal
            )
        )
    }

    /**
     * A fixed 80 dp of blank height with no width modifier, so it adds vertical space only.
     */
    val optionSpacerContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(80.dp)
        )
    }
}
