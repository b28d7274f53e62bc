/*
 * Callable that, on each call, reads the current text from the state, passes it to onValueChanged,
 * and then calls onDone, in that order.
 */
package app.hilt

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState

internal class SubmitAndDelay(private val onValueChanged: (String) -> Unit, private val onDone: () -> Unit, private val valueState: MutableState<String>) : () -> Unit {
    override fun invoke() {
        val value = valueState.value
        onValueChanged(value)
        onDone()
        Handler(Looper.getMainLooper()).postDelayed({
        }, 500)
    }
}
