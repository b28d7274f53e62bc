/*
 * Binds one store to a store-click callback, producing a no-argument click handler that passes
 * that store.
 */
package app.ui.screens

import com.drarerex.recipesapp.data.model.Store

@Suppress("FunctionName")
internal class StoreClickAction(
    private val onStoreClick: (Store) -> Unit,
    private val store: Store
) : () -> Unit {
    override fun invoke() =
        onStoreClick(store)
}
