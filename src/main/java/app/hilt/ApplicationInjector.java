/*
 * Declares the single call that injects a RecipeApp instance's dependencies.
 */
package app.hilt;

import com.drarerex.recipesapp.RecipeApp;

public interface ApplicationInjector {
  void inject(RecipeApp app);
}
