/*
 * Maps a Markdown heading level and the renderer's default style to the heading style for the
 * about page.
 */
package app.ui.screens

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Heading style per level; levels outside 0..5 keep the given style.
class AboutScreenTextStyle : Function2<Int, TextStyle, TextStyle> {
    companion object {
        /**
         * The class holds no state, so one shared instance serves every composition.
         */
        val instance = AboutScreenTextStyle()
    }

    override fun invoke(level: Int, textStyle: TextStyle): TextStyle {
        return when (level) {
            // Levels 0, 1 and 3 build a fresh style, so nothing from the incoming style, including
            // its colour, carries over.
            0 -> TextStyle(fontSize = 36.sp, fontWeight = FontWeight.Normal)
            1 -> TextStyle(fontSize = 26.sp, fontWeight = FontWeight.Normal)
            // Keeps the incoming colour at 70% alpha, so an opaque text colour is drawn 30%
            // transparent.
            2 -> TextStyle(
                fontSize = 22.sp,
                color = textStyle.color.copy(alpha = 0.7f),
                fontWeight = FontWeight.Normal
            )

            3 -> TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Normal)
            4 -> TextStyle(
                fontSize = 18.sp,
                color = textStyle.color.copy(alpha = 0.7f),
                fontWeight = FontWeight.Normal
            )

            // No font size is set here, so level 5 keeps the default size but is dimmed to half
            // alpha.
            5 -> TextStyle(
                color = textStyle.color.copy(alpha = 0.5f),
                fontWeight = FontWeight.Normal
            )

            else -> textStyle
        }
    }
}
