package app.ui.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstraintAlignmentBlock(
  private val constraints: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
  override fun invoke(p1: ConstrainScope) {
    // Sits 12dp below the reference.
    p1.top.linkTo(constraints.bottom, 12.dp)
  }
}
