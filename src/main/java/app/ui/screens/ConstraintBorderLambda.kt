/*
 * Constraint block that links a composable's bottom edge to the bottom of the anchor given at
 * construction, 12 dp above it; no other side is constrained.
 */
package app.ui.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

@Suppress("FunctionName")
internal class ConstraintBorderLambda(
    private val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        bottom.linkTo(anchor.bottom, margin = 12.dp)
    }
}
