package app.hilt;

import android.app.Application;

import com.drarerex.recipesapp.RecipeApp;

/**
 * Base for the application class; builds the component manager at construction and injects the app
 * once.
 */
public abstract class HiltApplicationBase extends Application
    implements ud.b_2 {
  public boolean injected = false;

  public final rd.d_2 componentManager =
      new rd.d_2(
          new rd.e_2() {

          });

  @Override
  public final Object a() {
    return componentManager.a();
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate so injected fields are set before any later startup
    // code; the flag keeps it to one time.
    if (!injected) {
      injected = true;
      ((ApplicationInjector) componentManager.a()).inject((RecipeApp) this);
    }
    super.onCreate();
  }
}
