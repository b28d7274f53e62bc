/*
 * Base application that builds the app-wide AppComponent and injects the RecipeApp subclass with
 * it. The supplier wraps this application in an ApplicationContextModule and runs when the
 * component manager first needs the component. onCreate injects before calling super.onCreate, and
 * the cast means the concrete class must be a RecipeApp.
 */
package app.hilt;

import android.app.Application;

import com.drarerex.recipesapp.RecipeApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

public abstract class HiltApplicationBase extends Application
    implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  public boolean injected = false;

  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
          new ComponentSupplier() {
            @Override
            public Object get() {
              return new AppComponent(new ApplicationContextModule(HiltApplicationBase.this));
            }
          });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // The flag turns any repeated onCreate call into a no-op for injection.
    if (!injected) {
      injected = true;
      ((ApplicationInjector) componentManager.generatedComponent()).inject((RecipeApp) this);
    }
    super.onCreate();
  }
}
