/*
 * Click handler that passes the model's id to the callback, or an empty string when the id is
 * null.
 */
package app.ui

import com.drarerex.recipesapp.data.model.IngredientOptionUIDataModel

class IngredientIdCallback(
    private val callback: (String) -> Unit,
    private val model: IngredientOptionUIDataModel
) : () -> Unit {
    override fun invoke() {
        val id = model.id
        callback(id ?: "")
    }
}
