/*
 * Two-argument function object that either calls p1.z() or passes n0.b_2.a(), the .a field of
 * p1.w(p0.q0_2.a_5), 36f and p1 to l0.h2_2.b.
 */
package app.ui.screens

object ProgressIndicatorComposable : (r0.j_2, Int) -> Unit {
    override fun invoke(p1: r0.j_2, p2: Int) {
        // With p2 = 6, 6 and 0xb = 2, so p1.t() decides the branch; p2 = 3 gives 3 and goes
        // straight to the else branch.
        if ((p2 and 0xb) == 2 && p1.t()) {
            p1.z()
        } else {
            val icon = n0.b_2.a()
            val contentColor = (p1.w(p0.q0_2.a_5) as p0.p0_2).a
            l0.h2_2.b(
                icon,
                null,
                androidx.compose.foundation.layout.g_2.g(androidx.compose.ui.e_2.a_2.b, 36f),
                contentColor,
                p1,
                432,
                0
            )
        }
    }
}
