/*
 * Builds the allergen taxonomy from a fixed slug and name through the model's converter. It then
 * marks allergen options as available only when that taxonomy has at least one filter.
 */
package app.ui.state

import app.util.Result
import com.drarerex.recipesapp.network.response.WPTaxonomy
import com.drarerex.recipesapp.ui.viewmodels.ProfileViewModel
import kotlinx.coroutines.flow.flow

internal suspend fun initProfile(model: ProfileViewModel) {
    flow {
        // Request allergens taxonomy list
        val wpTaxonomy = WPTaxonomy(
            slug = "wprm_allergen",
            name = "wprm_allergen"
        )
        val taxonomy = model.taxonomyConverter.toTaxonomy(wpTaxonomy)
        emit(Result.Success(taxonomy))
    }.collect { result ->
        if (result is Result.Success) {
            // The current profile is carried over, so only the availability flag is recomputed.
            model.setState { state ->
                ProfileViewState(
                    profile = state.profile,
                    isAllergensOptionsAvailable = result.value.filters.isNotEmpty()
                )
            }
        }
    }
}
