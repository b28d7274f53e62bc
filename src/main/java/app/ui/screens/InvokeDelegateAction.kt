package app.ui.screens

/**
 * Wraps a no-argument callback so that invoking this object runs it.
 */
class InvokeDelegateAction(
  private val action: () -> Unit
) : () -> Unit {
  override fun invoke() {
    action()
  }
}
