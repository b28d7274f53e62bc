/*
 * Constraint lambda for Compose ConstraintLayout that links the constrained item's top edge to the
 * bottom of the anchor reference it was built with.
 */
package app.ui.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstraintAlignmentBlock(
  private val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    // Sits 12dp below the reference.
    scope.top.linkTo(anchor.bottom, 12.dp)
  }
}
