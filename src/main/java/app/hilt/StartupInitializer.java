/*
 * Callback whose method reads RecipeApp.stability into a local and does nothing else with it or
 * with the status.
 */
package app.hilt;

import com.drarerex.recipesapp.RecipeApp;

public final class StartupInitializer implements w7.b_2 {
  @Override
  public final void a(w7.a_2 status) {
    int stability = RecipeApp.stability;
  }
}
