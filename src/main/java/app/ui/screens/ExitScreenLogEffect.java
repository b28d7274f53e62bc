package app.ui.screens;

import android.util.Log;

import r0.j0_2;

/** Logs when the screen is left. */
public final class ExitScreenLogEffect implements j0_2 {
  /**
   * This effect has no state, so every instance logs the same fixed debug line.
   */
  @Override
  public void f() {
    Log.d("DISPOSABLE_EFFECT", "EXIT SCREEN");
  }
}
