/*
 * Semantics block that assigns the stored value to one semantics property of the receiver.
 */
package app.ui.screens

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsSetAction(
  private val semanticsValue: b3.c0_2
) : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(p1: SemanticsPropertyReceiver) {
    p1[b3.e0_2.b] = semanticsValue
  }
}
