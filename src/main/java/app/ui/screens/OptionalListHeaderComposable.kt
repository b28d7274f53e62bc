package app.ui.screens

import androidx.compose.foundation.c_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.g_2
import l0.l5_2
import theme.AppColors
import theme.AppTypography

/**
 * Section header for the optional list: full-width background with 20 units of vertical padding.
 */
object OptionalListHeaderComposable : (b0.b_2, r0.j_2, Int) -> Unit {
    override fun invoke(scope: b0.b_2, p2: r0.j_2, p3: Int) {
        // Skips only when the changed bits report no change and skipping is allowed.
        if ((p3 and 0x51) == 16 && p2.t()) {
            p2.z()
        } else {
            // This colour is used for the text style colour.
            val color = k1.w_2.b
            // Identical to the unresolved header except for the string resource; keep both in
            // step.
            l5_2.b(
                unnamed.b_2.s(com.drarerex.sudachi.R.string.title_optional_list, p2),
                f_2.g(
                    c_2.b(
                        g_2.a,
                        AppColors.sectionBackground,
                        k1.t0_2.a
                    ),
                    0.0f,
                    20f,
                    1
                ),
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                t2.h_2(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                h2.a0_2.b(
                    0,
                    16777210,
                    color,
                    0L,
                    0L,
                    0L,
                    null,
                    AppTypography.styles.sectionTitle,
                    null,
                    null,
                    m2.f0_2.F,
                    null
                ),
                p2,
                48,
                0,
                65020
            )
        }
    }
}
