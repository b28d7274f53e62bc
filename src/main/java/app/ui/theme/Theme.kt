/*
 * Defines fixed colours as top-level values and regroups them under AppColors. Text styles in
 * AppTheme come from the default Material 3 typography, shapes live in AppShapes, and AppScaffold
 * applies a light colour scheme and that typography. Many names are aliases of one value, so
 * changing Primary also changes AmountTextColor, AppColors.surface, logoTint and
 * selectedOptionDivider.
 */
package app.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The app's one theme: colours, type and shapes that every screen reads, under the names the
 * screens use for them.
 */
val Primary = Color(0xFF2E7D32)
val AccentColor = Color(0xFFEF6C00)
/**
 * Private, so screens reach this colour only through ScreenBackground, ActiveTagText or
 * AppColors.background.
 */
private val White = Color(0xFFFFFFFF)
val ScreenBackground = White
val LightGrayBackground = Color(0xFFF2F2F2)
val TextColor = Color(0xFF212121)
val SecondaryText = Color(0xFF6B6B6B)
val DividerColor = Color(0xFFE0E0E0)
val Destructive = Color(0xFFC62828)
val DisabledColor = Color(0xFFBDBDBD)
val ActiveTagText = White
val InactiveTagText = TextColor
val AmountTextColor = Primary
val RecipeIngredientTextColor = TextColor
val LabelTextColor = SecondaryText
val SearchIconTint = SecondaryText

/**
 * Every entry points at one of the values above, except shoppingRecipeBackground, which is defined
 * only here.
 */
object AppColors {
    val primary = Primary
    val accent = AccentColor
    val background = White
    val cookingModeBackground = LightGrayBackground
    /**
     * surface is the same colour as primary, not a light background.
     */
    val surface = Primary
    val sectionBackground = LightGrayBackground
    val listBackground = LightGrayBackground
    val filterRowBackground = LightGrayBackground
    val shoppingRecipeBackground = Color(0xFFE8F5E9)
    val textColor = TextColor
    val secondaryText = SecondaryText
    val adTitle = SecondaryText
    val iconTint = TextColor
    val searchIconColor = SearchIconTint
    val logoTint = Primary
    val divider = DividerColor
    val borderColor = DividerColor
    val selectedOptionDivider = Primary
    val destructive = Destructive
    val disabledButton = DisabledColor
}

// The display styles are the screens' row and label text, so they take the body sizes.
val Typography = Typography().run { copy(displayMedium = bodyLarge, displaySmall = bodyMedium) }

/**
 * Most entries read the Typography above, so displayMedium and displaySmall here are really the
 * body sizes. button and titleStyle add bold weight, and sectionTitle is the only style built from
 * scratch, with a fixed size and colour.
 */
object AppTheme {
    val fontFamily: FontFamily = FontFamily.SansSerif
    val buttonFontFamily: FontFamily = fontFamily
    val displayMedium = Typography.displayMedium
    val displaySmall = Typography.displaySmall
    val titleLarge = Typography.titleLarge
    val titleMedium = Typography.titleMedium
    val titleSmall = Typography.titleSmall
    val bodySmall = Typography.bodySmall
    val labelLarge = Typography.labelLarge
    val labelMedium = Typography.labelMedium
    val labelSmall = Typography.labelSmall
    val body = Typography.bodyLarge
    val button = Typography.labelLarge.copy(fontWeight = FontWeight.Bold)
    val titleStyle = Typography.titleLarge.copy(fontWeight = FontWeight.Bold)
    val sectionTitle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, color = TextColor)
}

object AppShapes {
    val small = RoundedCornerShape(4.dp)
    val medium = RoundedCornerShape(8.dp)
    val large = RoundedCornerShape(16.dp)
    val imageShape = RoundedCornerShape(12.dp)
}

@Composable
fun AppScaffold(content: @Composable () -> Unit) {
    // Only primary, secondary and background are set, so every other colour role keeps its
    // lightColorScheme default. AppColors, AppTheme and AppShapes are not passed in; screens read
    // them directly.
    MaterialTheme(
        colorScheme = lightColorScheme(primary = Primary, secondary = AccentColor, background = ScreenBackground),
        typography = Typography,
        content = content
    )
}
