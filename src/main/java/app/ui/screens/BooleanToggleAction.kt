/*
 * Flips the wrapped Compose boolean state every time it is invoked.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class BooleanToggleAction(
  private val state: MutableState<Boolean>
) : () -> Unit {
  override fun invoke() {
    state.value = state.value.not()
  }
}
