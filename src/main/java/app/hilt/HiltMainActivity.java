package app.hilt;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base for MainActivity that lazily creates its component manager and supplies a view-model
 * factory backed by the view-model component.
 */
public abstract class HiltMainActivity extends ComponentActivity implements ud.b_2 {
  public rd.f_2 retainedComponentHolder;

  public volatile rd.a_2 componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  public HiltMainActivity() {
    addOnContextAvailableListener(new MainActivityContextListener(this));
  }

  @Override
  public final Object a() {
    return getComponentManager().a();
  }

  /**
   * Double-checked locking; the field is volatile so a manager built by one thread is seen fully
   * built by others.
   */
  public final rd.a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager =
              new rd.a_2(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory is wrapped, not replaced, so view models outside the map still fall back
    // to it.
    ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
    qd.b_2 viewModelComponent =
        ((qd.a_2) be.f_2.c(qd.a_2.class, this)).a();
    viewModelComponent.getClass();
    superFactory.getClass();
    return new qd.c_2(viewModelComponent.a, superFactory, viewModelComponent.b);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The retained holder is set up only when the application is itself a component holder;
    // otherwise it stays null and onDestroy skips it.
    if (getApplication() instanceof ud.b_2) {
      rd.c_2 factory = getComponentManager().B;
      ComponentActivity activity = factory.y;
      rd.f_2 subScopeHolderOnly =
              new ViewModelProvider(activity, new rd.b_2(factory.z))
                  .get(rd.c_2.b_2.class).b;
      retainedComponentHolder = subScopeHolderOnly;
      // Creation extras are stored only once, so a holder retained across recreation keeps its
      // first extras.
      if (retainedComponentHolder.a == null) {
        retainedComponentHolder.a = getDefaultViewModelCreationExtras();
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (retainedComponentHolder != null) {
      // Releases the creation extras held for this activity.
      retainedComponentHolder.a = null;
    }
  }
}
