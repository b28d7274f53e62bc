package app.ui.state

import app.ui.base.UiState
import com.drarerex.recipesapp.data.model.User

/**
 * Profile screen state: the allergens row shows once the allergen taxonomy has options, and the
 * delete dialog while dialogVisible is set.
 */
data class ProfileViewState(
    val profile: User? = null,
    val isAllergensOptionsAvailable: Boolean = false,
    val dialogVisible: Boolean = false,
) : UiState
