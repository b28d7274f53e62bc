/*
 * Maps the fixed allergen ids to filter names from the view model's current taxonomy and logs them
 * through the view model's analytics tracker.
 */
package app.ui.state

import android.os.Bundle
import com.drarerex.recipesapp.ui.viewmodels.AllergensViewModel

class AllergenSelectionSaver(
    private val viewModel: AllergensViewModel,
    private val ids: List<Long>,
) {
    /**
     * Logs the names of the selected allergens as one allergy_selection event.
     */
    suspend fun save() {
        viewModel.analyticsTracker.run {
            val taxonomy = viewModel.taxonomy.value
            // A null taxonomy yields an empty array, and ids with no matching filter or filters
            // with a null name are dropped.
            val items =
                (taxonomy?.filters ?: listOf()).filter { ids.contains(it.id) }.map { it.name }.filterNotNull()
            val params = Bundle().apply {
                putStringArray("allergens", items.toTypedArray())
            }
            logEvent(params, "allergy_selection")
        }
    }
}
