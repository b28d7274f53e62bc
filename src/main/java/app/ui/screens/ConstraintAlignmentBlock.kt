package app.ui.screens

class ConstraintAlignmentBlock(
  private val constraints: b3.i_2
) : (b3.h_2) -> Unit {
  override fun invoke(p1: b3.h_2) {
    // The numbers 12 and 4 are passed through as given.
    b3.y_2.a(p1.e, constraints.e, 12, 4)
  }
}
