package app.ui.screens

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.components.Qualified
import java.util.concurrent.ScheduledExecutorService

/**
 * Returns the shared background executor registered by ExecutorsRegistrar, so every call yields the same instance,
 * not a new one.
 */
class BackgroundExecutorProvider : ComponentFactory<ScheduledExecutorService> {
    override fun create(container: ComponentContainer): ScheduledExecutorService {
        return container.get(Qualified.qualified(Background::class.java, ScheduledExecutorService::class.java))
    }
}
