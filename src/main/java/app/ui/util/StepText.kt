package app.ui.util

import androidx.core.text.HtmlCompat

/**
 * A step's HTML text as plain text.
 */
fun formatStepText(text: String): String = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
