/*
 * Lays out the body of the delete confirmation: a title, a centered message, a 30 dp gap, then a
 * right-aligned row with a No action and a Yes action. Tapping No runs cancelAction and tapping
 * Yes runs confirmAction. The content closes nothing itself, so the caller decides what each tap
 * does to the surrounding dialog.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.drarerex.sudachi.R
import app.ui.theme.AppTheme

@Composable
internal fun DeleteConfirmContent(
    cancelAction: () -> Unit,
    confirmAction: () -> Unit
) {
    Column(
        modifier = Modifier.padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.title_delete_confirm),
            style = AppTheme.titleSmall.copy(
                color = Color.Black,
                fontWeight = FontWeight.Normal
            )
        )
        Text(
            text = stringResource(R.string.message_delete_confirm),
            textAlign = TextAlign.Center,
            style = AppTheme.displaySmall.copy(
                color = Color.Black
            )
        )
        Spacer(modifier = Modifier.height(30.dp))
        // Arrangement.End pushes both actions to the right edge, with No before Yes and 30 dp
        // between them.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            // remember keyed on cancelAction keeps the same click lambda across recompositions and
            // builds a new one only when the caller passes a different cancelAction instance.
            val cancelClick = remember(cancelAction) { { cancelAction() } }
            Text(
                text = stringResource(R.string.action_no),
                style = AppTheme.titleSmall.copy(
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Normal
                ),
                modifier = Modifier.clickable(onClick = cancelClick)
            )
            Spacer(modifier = Modifier.width(30.dp))
            val confirmClick = remember(confirmAction) { { confirmAction() } }
            // Yes uses the theme's error color while No uses the primary color, so the two actions
            // differ by color as well as by text.
            Text(
                text = stringResource(R.string.action_yes),
                style = AppTheme.titleSmall.copy(
                    color = MaterialTheme.colorScheme.error,
                    fontWeight = FontWeight.Normal
                ),
                modifier = Modifier.clickable(onClick = confirmClick)
            )
        }
    }
}
