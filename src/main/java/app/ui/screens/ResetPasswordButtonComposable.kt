/*
 * Three-argument function object that calls p2.z() when (p3 and 0x51) equals 16 and p2.t() is
 * true. Otherwise it calls three functions in order, each given p2: l0.h2_2.a with the result of
 * e2.b_2.a on the ic_enter_code drawable, then s1.e_2.b, then l5_2.b with the
 * action_reset_password string and a style built from AppTypography.styles.buttonLabel.
 */
package app.ui.screens

import androidx.compose.foundation.layout.g_2
import l0.l5_2
import theme.AppTypography

object ResetPasswordButtonComposable : (a0.b2_2, r0.j_2, Int) -> Unit {
    override fun invoke(scope: a0.b2_2, p2: r0.j_2, p3: Int) {
        // With p3 = 16, 16 and 0x51 = 16, so p2.t() decides the branch; p3 = 17 gives 17, which
        // selects the else branch.
        if ((p3 and 0x51) == 16 && p2.t()) {
            p2.z()
        } else {
            val bitmap = e2.b_2.a(com.drarerex.sudachi.R.drawable.ic_enter_code, p2)
            // The same color goes to the icon call and into the text style built by h2.a0_2.b, so
            // changing it affects both.
            val color = k1.w_2.f
            l0.h2_2.a(
                bitmap,
                null,
                g_2.g(androidx.compose.ui.e_2.a_2.b, 24f),
                color,
                p2,
                3512,
                0
            )
            s1.e_2.b(
                g_2.k(androidx.compose.ui.e_2.a_2.b, 8f),
                p2
            )
            l5_2.b(
                unnamed.b_2.s(com.drarerex.sudachi.R.string.action_reset_password, p2),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                h2.a0_2.b(
                    0,
                    16777214,
                    color,
                    0L,
                    0L,
                    0L,
                    null,
                    AppTypography.styles.buttonLabel,
                    null,
                    null,
                    null,
                    null
                ),
                p2,
                0,
                0,
                65534
            )
        }
    }
}
