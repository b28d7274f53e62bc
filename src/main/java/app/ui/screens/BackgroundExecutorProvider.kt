package app.ui.screens

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.concurrent.ExecutorsRegistrar
import java.util.concurrent.ScheduledExecutorService

/**
 * Returns the shared executor held by ExecutorsRegistrar, so every call yields the same instance,
 * not a new one.
 */
class BackgroundExecutorProvider : ComponentFactory<ScheduledExecutorService> {
    override fun create(container: ComponentContainer): ScheduledExecutorService {
        return ExecutorsRegistrar.a.get()
    }
}
