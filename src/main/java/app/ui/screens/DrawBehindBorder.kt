package app.ui.screens

import app.ui.theme.AppColors

object DrawBehindBorder : (m1.f_2) -> Unit {

    override fun invoke(drawScope: m1.f_2) {
        // Draws the border colour with a width of 13 converted through the draw scope's density.
        m1.f_2.f0(drawScope, AppColors.borderColor, drawScope.F0(13f), 0L, m1.j_2(3.0f, 0.0f, 0, 0, 30), 108)
    }
}
