/*
 * Links an ingredient index and quantity to a resolved product; tags default to empty.
 */
package com.drarerex.recipesapp.network.response

data class RecipeApiIngredientProduct(
    val index: Int? = null,
    val tags: List<String> = emptyList(),
    val quantity: Int? = null,
    val product: ResolvedApiProduct? = null
)
