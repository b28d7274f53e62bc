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

        // Leaving the screen is logged by the returned effect.
        return ExitScreenLogEffect()
    }
}
