package app.ui.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBlock(
    private val constraints: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // Both d and f link to the same reference b, so the element lines up with b on those
            // two anchors.
            d.linkTo(constraints.b)
            f.linkTo(constraints.b)
            // Keeps a 16.dp margin from c.
            g.linkTo(constraints.c, 16.dp)
        }
    }
}
