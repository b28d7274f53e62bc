/*
 * Runs one of three deferred actions on target, chosen by kind. 0 collapses an action view reached
 * from a Toolbar, 1 flushes a KeyboardController's queued actions into its callbacks, and any
 * other value hands target to CustomerInfoUpdateHandler.a as a SuspendBlock. target must have the
 * type that kind implies, or the cast throws ClassCastException.
 */
package app.util

import androidx.appcompat.widget.Toolbar
import com.revenuecat.purchases.CustomerInfoUpdateHandler
import functions.SuspendBlock
import input.KeyboardController

class DispatchRunnable(
    @JvmField
    val kind: Int,
    @JvmField
    val target: Any,
) : Runnable {
    override fun run() {
        val subject = target
        when (kind) {
            0 -> {
                val toolbar = subject as Toolbar

                toolbar.l0?.z?.collapseActionView()
                return
            }
            1 -> {
                val controller = subject as KeyboardController
                controller.pending = null
                // null means no pending request of that kind
                var restartInput: Boolean? = null
                var showKeyboard: Boolean? = null

                val actions = controller.actions
                val count = actions.size

                // Later actions override earlier ones. Ordinal 0 asks for a reset and show, and
                // ordinal 1 for a reset and hide. Ordinals 2 and 3 set only show or hide, and they
                // are ignored once an ordinal 1 action has set restartInput to false.
                if (count > 0) {
                    val elements = actions.array
                    var i = 0
                    do {
                        val action = elements[i] as KeyboardController.ActionState
                        val ordinal = action.ordinal

                        if (ordinal == 0) {
                            restartInput = true
                            showKeyboard = true
                        } else if (ordinal == 1) {
                            restartInput = false
                            showKeyboard = false
                        } else if ((ordinal == 2 || ordinal == 3) && restartInput != false) {
                            showKeyboard = action == KeyboardController.ActionState.ShowKeyboard
                        }
                    } while (++i < count)
                }

                // Clearing after the loop keeps these actions from being replayed by a later run.
                actions.clear()

                val callbacks = controller.callbacks

                // A reset from ordinal 0 runs before the show or hide callback, and one from
                // ordinal 1 runs after it; ordinal 0 followed by a non-show ordinal 2 or 3 action
                // yields onReset, then onHide.
                if (restartInput == true) {
                    callbacks.onReset()
                }
                val show = showKeyboard
                if (show != null) {
                    if (show) {
                        callbacks.onShow()
                    } else {
                        callbacks.onHide()
                    }
                }
                if (restartInput == false) {
                    callbacks.onReset()
                }
                return
            }
            else -> {
                CustomerInfoUpdateHandler.a(subject as SuspendBlock)
                return
            }
        }
    }
}
