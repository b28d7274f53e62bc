/*
 * Gives a ConstraintLayout child a constraint block that fills the space between the bottom of the
 * given anchor and the parent's bottom and edges, so one instance can be passed straight to
 * constrainAs.
 */
package app.ui.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstraintBlock(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(anchor.bottom)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)

            // fillToConstraints makes both sizes stretch to the linked edges instead of wrapping
            // the content.
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
