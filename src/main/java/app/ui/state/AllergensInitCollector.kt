/*
 * Builds the preset allergen taxonomy through the view model's converter, wraps it in a one-value
 * flow of Success and stores the data in the view model's _taxonomy.
 */
package app.ui.state

import app.util.Result
import com.drarerex.recipesapp.data.model.Taxonomy
import com.drarerex.recipesapp.network.response.WPTaxonomy
import com.drarerex.recipesapp.ui.viewmodels.AllergensViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class AllergensInitCollector(private val viewModel: AllergensViewModel) {

    suspend fun collect() {
        flow {
            // If the converter throws, the exception leaves collect and _taxonomy keeps its old
            // value.
            val presetAllergens =
                viewModel.taxonomyConverter.toTaxonomy(WPTaxonomy("wprm_allergen", "wprm_allergen"))
            emit(Result.Success(data = presetAllergens))
        }
            .collect(object : FlowCollector<Result<Taxonomy>> {
                override suspend fun emit(value: Result<Taxonomy>) {
                    // The flow here emits only Success, so this check always passes, and any other
                    // Result would leave _taxonomy unchanged.
                    if (value is Result.Success) {
                        viewModel._taxonomy.value = value.data
                    }
                }
            })
    }
}
