/*
 * Abstract activity component type joining MainActivityInjector, ActivityComponent and Hilt's
 * view-model factory entry points.
 */
package app.hilt;

public abstract class MainActivityComponentBase implements MainActivityInjector,
    dagger.hilt.android.components.ActivityComponent,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
    dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    dagger.hilt.internal.GeneratedComponent {
}
