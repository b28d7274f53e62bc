package app.hilt;

/**
 * Combines RecipeApp injection with the application-level component interfaces.
 */
public abstract class ApplicationComponentBase implements ApplicationInjector,
    dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
    dagger.hilt.internal.GeneratedComponent {
}
