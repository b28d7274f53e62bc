/*
 * Declares the single call that injects a MainActivity instance's dependencies.
 */
package app.hilt;

import com.drarerex.recipesapp.MainActivity;

public interface MainActivityInjector {
  void inject(MainActivity activity);
}
