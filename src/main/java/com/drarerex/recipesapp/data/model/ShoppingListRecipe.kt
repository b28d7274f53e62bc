/*
 * Bundles a recipe with its yield, ingredients and shopping-list tags.
 */
package com.drarerex.recipesapp.data.model

data class ShoppingListRecipe(
    val recipe: Recipe,
    val yield: Int,
    val resolvedIngredients: List<ShoppingListUIDataModel>,
    val ingredients: List<Ingredient>,
    val tags: List<ShoppingListTag>? = listOf(),
    val selectedTag: ShoppingListTag?,
) {
    /**
     * Keeps the tags for which isFilterActive finds a matching ingredient option; null tags give
     * an empty list.
     */
    val activeTags: List<ShoppingListTag>
        get() = (tags ?: emptyList()).filter { isFilterActive(it) }
}
