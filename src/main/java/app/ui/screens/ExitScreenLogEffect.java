package app.ui.screens;

import android.util.Log;

import androidx.compose.runtime.DisposableEffectResult;

/** Logs when the screen is left. */
public final class ExitScreenLogEffect implements DisposableEffectResult {
  /**
   * This effect has no state, so every instance logs the same fixed debug line.
   */
  @Override
  public void dispose() {
    Log.d("DISPOSABLE_EFFECT", "EXIT SCREEN");
  }
}
