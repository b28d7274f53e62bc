package app.ui.state

import android.os.Bundle
import app.analytics.AnalyticsClient
import com.drarerex.recipesapp.ui.viewmodels.AllergensViewModel

class AllergenSelectionSaver(
    private val viewModel: AllergensViewModel,
    private val ids: List<Long>,
) {
    /**
     * The cast throws if analytics is not an AnalyticsClient.
     */
    suspend fun save() {
        (viewModel.analytics as AnalyticsClient).run {
            val taxonomy = viewModel.taxonomy.value
            // A null taxonomy gives an empty list, and null names are dropped. The event is still
            // logged, possibly with an empty array.
            val items =
                (taxonomy?.filters ?: listOf()).filter { ids.contains(it.id) }.map { it.name }.filterNotNull()
            val params = Bundle().apply {
                putStringArray("allergens", items.toTypedArray())
            }
            logger.logEvent(params, "allergy_selection")
        }
    }
}
