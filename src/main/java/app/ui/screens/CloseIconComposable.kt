package app.ui.screens

import theme.AppColors

object CloseIconComposable : (r0.j_2, Int) -> Unit {
    override fun invoke(p1: r0.j_2, p2: Int) {
        // Skips only when the changed bits report no change and skipping is allowed.
        if ((p2 and 0xb) == 2 && p1.t()) {
            p1.z()
        } else {
            val close = e2.b_2.a(com.drarerex.sudachi.R.drawable.close, p1)
            // Uses the theme icon tint rather than the content colour.
            val color = AppColors.iconTint
            l0.h2_2.a(
                close,
                null,
                androidx.compose.foundation.layout.g_2.g(androidx.compose.ui.e_2.a_2.b, 24f),
                color,
                p1,
                3512,
                0
            )
        }
    }
}
