/*
 * Flags loading, sets expiry to now plus the delay, then reports count plus one.
 */
package app.ui

import androidx.compose.runtime.MutableState

class ExpiryUpdater(
    private val delayMillis: Int,
    private val count: Int,
    private val loading: MutableState<Boolean>,
    private val expiresAt: MutableState<Long>,
    private val onComplete: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        loading.value = true
        // At time 1000 with delayMillis 3000, expiresAt becomes 4000.
        expiresAt.value = System.currentTimeMillis() + delayMillis
        onComplete(count + 1)
    }
}
