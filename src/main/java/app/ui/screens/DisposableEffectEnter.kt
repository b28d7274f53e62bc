package app.ui.screens

import android.util.Log
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class DisposableEffectEnter : Function1<DisposableEffectScope, DisposableEffectResult> {
    /**
     * Logs once each time the effect enters composition; keys are decided by the caller.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        Log.d("DISPOSABLE_EFFECT", "ENTER SCREEN")

        // Disposal does nothing, so leaving the screen is not logged.
        return object : DisposableEffectResult {
            override fun dispose() {
            }
        }
    }
}
