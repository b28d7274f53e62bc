package app.ui.screens

import androidx.compose.foundation.c_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.g_2
import com.drarerex.recipesapp.data.model.Recipe
import com.drarerex.recipesapp.data.model.ShoppingListUIDataModel
import theme.AppColors

/**
 * Renders one shopping list row: the selected option's ingredient row followed by a divider.
 */
class ShoppingListItemComposable(
    private val shoppingLists: List<ShoppingListUIDataModel>,
    private val recipe: Recipe,
    private val onOptionSelected: (Int, Long, String) -> Unit,
    private val onDelete: (Any?) -> Any?
) : (b0.b_2, Int, r0.j_2, Int) -> Unit {
    override fun invoke(p1: b0.b_2, p2: Int, p3: r0.j_2, p4: Int) {
        // Change flags: record whether the item scope and the index changed
        var dirty = p4
        // When the caller left the scope bits unset, records 4 if the scope changed, else 2.
        if ((p4 and 0xe) == 0) {
            dirty = (if (p3.K(p1)) 4 else 2) or p4
        }
        // Same for the index bits: 32 if the index changed, else 16.
        if ((p4 and 0x70) == 0) {
            dirty = dirty or (if (p3.i(p2)) 32 else 16)
        }
        // Skips only when neither argument changed and the composer allows skipping.
        if ((dirty and 0x2db) == 146 && p3.t()) {
            p3.z()
        } else {
            // Throws if the index is outside shoppingLists.
            val item = shoppingLists[p2]
            // Rows without a selected option render nothing and open no group.
            item.selectedOption?.let { option ->
                val ingredient = (recipe.ingredients ?: emptyList()).firstOrNull {
                    it.id != null && it.id == item.wpIngredientId
                }
                // The group opened here is closed below even when no ingredient matches, keeping
                // start and end paired.
                p3.e(949608076)
                ingredient?.let {
                    ShoppingListComponents.ingredientOptionRow(
                        option,
                        it,
                        null,
                        IngredientOptionSelectAction(onOptionSelected, it, option),
                        IngredientClickAction(onDelete, it),
                        p3,
                        72,
                        4
                    )
                    l0.v0_2.a(
                        f_2.h(
                            c_2.b(
                                g_2.e(g_2.a, 0.6f),
                                k1.w_2.f,
                                k1.t0_2.a
                            ),
                            56f,
                            0.0f,
                            16f,
                            0.0f,
                            10
                        ),
                        AppColors.dividerColor,
                        0.0f,
                        0.0f,
                        p3,
                        54,
                        12
                    )
                }
                // Must stay paired with the group start above on every path through the
                // selected-option branch.
                p3.I()
            }
        }
    }
}
