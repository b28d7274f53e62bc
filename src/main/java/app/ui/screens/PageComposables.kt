/*
 * Holds two composable lambdas as object fields. The first trims the about-section string resource
 * and renders it as Markdown inside a RichTextScope. The second draws a 24 dp back icon tinted
 * with the current content colour.
 */
package app.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.halilibo.richtext.markdown.Markdown
import com.halilibo.richtext.ui.RichTextScope
import com.drarerex.sudachi.R

internal object PageComposables {
    /**
     * Needs a RichTextScope receiver, so it can only be invoked from a composable that provides
     * one.
     */
    val aboutSectionLambda: @Composable RichTextScope.() -> Unit = {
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

/**
 * Drops the blank lines a resource string may carry around the text before it is parsed.
 */
internal fun normalizeText(text: String): String = text.trim()
