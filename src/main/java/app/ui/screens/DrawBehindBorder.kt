package app.ui.screens

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

object DrawBehindBorder : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        // Draws the border colour as a 3px ring with a radius of 13dp converted through the draw
        // scope's density.
        drawScope.drawCircle(AppColors.borderColor, radius = with(drawScope) { 13.dp.toPx() }, style = Stroke(3.0f))
    }
}
