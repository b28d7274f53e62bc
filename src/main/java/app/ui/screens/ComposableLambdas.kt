/*
 * Holds two reusable composable lambdas: an outlined bookmark icon and a fixed-height spacer for
 * lazy lists.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.drarerex.sudachi.R

/**
 * Tinted with LocalContentColor.current, so the icon takes whatever content color the enclosing
 * component provides.
 */
val BookmarkIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.bookmark_deselect),
        contentDescription = null,
        tint = LocalContentColor.current,
    )
}

/**
 * The LazyItemScope receiver lets this be passed straight in as a lazy list item body, adding
 * 220dp of blank space where that item sits.
 */
val SpacerItemLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(220.dp))
}
