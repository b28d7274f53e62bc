package view.sizing

import android.view.View

/** Resolves the size of the given [view]. */
data class ViewSizeResolver<T : View>(
    override val view: T,
    override val subtractPadding: Boolean
) : ViewSizeSource<T>
