package app.hilt;

import com.drarerex.recipesapp.MainActivity;

import com.google.common.collect.Maps;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

/**
 * The activity component: injects MainActivity and hands Hilt's view-model factories the view
 * models that ViewModelComponentImpl builds.
 */
public final class MainActivityComponentImpl extends MainActivityComponentBase {
  public final AppComponent appComponent;

  public MainActivityComponentImpl(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public void inject(MainActivity activity) {
    activity.keyValuePersistentData = appComponent.appContextProvider();
    activity.iapRepository = appComponent.iapRepositoryProvider.get();
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
  }

  @Override
  public Map<Class<?>, Boolean> getViewModelKeys() {
    // The same class names as the view-model map, each marked as a Hilt view model.
    ViewModelComponentImpl viewModels = new ViewModelComponentImpl(appComponent, new ViewModelComponentBuilder(appComponent));
    return LazyClassKeyMap.of(Maps.transformValues(viewModels.viewModelProviders(), provider -> true));
  }

  @Override
  public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
    return new ViewModelComponentBuilder(appComponent);
  }
}
