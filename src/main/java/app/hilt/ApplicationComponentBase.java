/*
 * Abstract application component type joining ApplicationInjector with the activity-retained
 * component builder entry point.
 */
package app.hilt;

public abstract class ApplicationComponentBase implements ApplicationInjector,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    dagger.hilt.internal.GeneratedComponent {
}
