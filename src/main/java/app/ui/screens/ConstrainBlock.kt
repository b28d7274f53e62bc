package app.ui.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBlock(
    private val anchor: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // Top and bottom both link to the reference's bottom, so the element is centred on
            // that edge.
            top.linkTo(anchor.bottom)
            bottom.linkTo(anchor.bottom)
            // Keeps a 16.dp margin from the reference's start.
            start.linkTo(anchor.start, 16.dp)
        }
    }
}
