/*
 * Decides whether a shopping-list tag applies to a recipe. The tag is active when any option of
 * any resolved ingredient lists one of its values in tags or parentTags. It is never active when
 * there are no options.
 */
package com.drarerex.recipesapp.data.model

fun ShoppingListRecipe.isFilterActive(
    tag: ShoppingListTag,
): Boolean {
    val options = mutableListOf<IngredientOptionUIDataModel>()
    resolvedIngredients.forEach { options.addAll(it.ingredientOptions) }
    tag.tagValues.forEach { value ->
        if (options.isNotEmpty() && options.any { it.tags.contains(value) }) {
            return true
        } else if (options.isEmpty()) {
            return@forEach
        }
        if (options.any { it.parentTags.contains(value) }) {
            return true
        }
    }
    return false
}
