/*
 * Provides six empty composable slots that each accept a Modifier, for callers that need a slot
 * value.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Slot contents that render nothing.
object ModifierSlots {
    /**
     * The Modifier argument is ignored, so any layout passed in has no effect.
     */
    val firstModifierContent: @Composable (Modifier) -> Unit = { }
    val secondModifierContent: @Composable (Modifier) -> Unit = { }
    val thirdModifierContent: @Composable (Modifier) -> Unit = { }
    val fourthModifierContent: @Composable (Modifier) -> Unit = { }
    val fifthModifierContent: @Composable (Modifier) -> Unit = { }
    val sixthModifierContent: @Composable (Modifier) -> Unit = { }
}
