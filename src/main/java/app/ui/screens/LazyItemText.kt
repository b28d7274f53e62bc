package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppThemeValues

/**
 * Row content for a lazy list item; scope supplies the weighted modifier so the text fills the
 * row's remaining width.
 */
class LazyItemText(
    private val scope: a0.q_2,
    private val text: String,
) : (b0.b_2, r0.j_2, Int) -> Unit {
    /**
     * The changed bitmask is tested against 0x51; when it equals 16 and the composer allows
     * skipping, the previous output is reused.
     */
    override fun invoke(itemScope: b0.b_2, composer: r0.j_2, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 0x51) == 16 && composer.t()) {
            composer.z()
        } else {
            // The text is passed through t3.a_2.a before display and rendered with the theme's g
            // typography; clicks go to ItemTextClickAction.
            l0.l5_2.b(
                t3.a_2.a(text, 0).toString(),
                scope.a(Modifier.fillMaxWidth(), 1.0f, true)
                    .padding(horizontal = 16.dp)
                    .clickable(onClick = ItemTextClickAction),
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                AppThemeValues.typography.g,
                composer,
                0,
                0,
                65532,
            )
        }
    }
}
