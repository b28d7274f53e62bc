package app.ui.screens

import androidx.compose.runtime.Composable
import app.ui.theme.AppTheme
import com.drarerex.sudachi.R
import l0.l5_2

/**
 * Icon content drawn at 36 in both dimensions, tinted with the colour read from the current
 * composition local.
 */
val iconContent: @Composable () -> Unit = {
    val vector = n0.b_2.a()
    val tint = p0.q0_2.a_5.current
    l0.h2_2.b(vector, null, androidx.compose.foundation.layout.g_2.g(androidx.compose.ui.e_2.a_2.b, 36f), tint.a)
}
/**
 * Send button body: a 24 icon, an 8 wide spacer, then the reset-code label, all in the same colour
 * and app font.
 */
val sendButtonContent: @Composable (a0.b2_2.() -> Unit) = {
    l0.h2_2.a(e2.b_2.a(R.drawable.ic_send), null, androidx.compose.foundation.layout.g_2.g(androidx.compose.ui.e_2.a_2.b, 24f), k1.w_2.f)
    s1.e_2.b(androidx.compose.foundation.layout.g_2.k(androidx.compose.ui.e_2.a_2.b, 8f))
    l5_2.b(unnamed.b_2.s(R.string.action_send_reset_code), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, h2.a0_2.b(0, 16777214, k1.w_2.f, 0L, 0L, 0L, null, AppTheme.font, null, null, null, null))
}
