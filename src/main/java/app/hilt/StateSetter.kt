/*
 * Callable that stores each string it receives into the wrapped Compose MutableState.
 */
package app.hilt

import androidx.compose.runtime.MutableState

internal class StateSetter(private val valueState: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        valueState.value = value
    }
}
