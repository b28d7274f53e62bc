package view.sizing

import android.view.View
import android.view.ViewTreeObserver

/**
 * Removes [preDrawListener] from [observer] while it is alive, otherwise from the view's
 * current [ViewTreeObserver].
 */
internal class ViewPreDrawRemover(
    private val viewSource: ViewSizeSource<View>,
    private val observer: ViewTreeObserver,
    private val preDrawListener: ViewTreeObserver.OnPreDrawListener
) : (Throwable?) -> Unit {

    /**
     * The cause is ignored, so removal runs however the job ends.
     */
    override fun invoke(cause: Throwable?) {
        // A dead observer throws when used, so use the view's current one.
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(preDrawListener)
        } else {
            viewSource.view.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        }
    }
}
