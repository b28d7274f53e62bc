/*
 * Abstract view-model component type joining ViewModelComponent with Hilt's view-model factories
 * entry point.
 */
package app.hilt;

public abstract class ViewModelComponentBase implements dagger.hilt.android.components.ViewModelComponent,
    dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    dagger.hilt.internal.GeneratedComponent {
}
