/*
 * Renders one store as a full-width row: an optional 24 dp icon loaded with Coil from iconUrl,
 * followed by the store name.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.Typography
import coil.compose.AsyncImage
import com.drarerex.recipesapp.data.model.Store

@Suppress("FunctionName")
@Composable
internal fun StoreRowContent(store: Store) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // When iconUrl is null, both the image and its 12 dp spacer are skipped, so the name
        // starts at the row's leading edge.
        if (store.iconUrl != null) {
            AsyncImage(
                store.iconUrl,
                modifier = Modifier
                    .size(24.dp),
                contentDescription = null
            )
            Spacer(modifier = Modifier.width(12.dp))
        }
        // weight(1f) gives the name all the width left after the icon and spacer.
        Text(
            text = store.name,
            style = Typography.bodyLarge,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        )
    }
}
