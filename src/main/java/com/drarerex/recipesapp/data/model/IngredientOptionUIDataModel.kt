/*
 * Immutable display snapshot of an ingredient option, with its amount, unit and price kept as
 * strings.
 */
package com.drarerex.recipesapp.data.model

data class IngredientOptionUIDataModel(
    val id: String?,
    val name: String,
    val imageUrl: String,

    val quantity: Int?,
    val amount: String,
    val unit: String,

    val price: String,
    val parentTags: List<String> = emptyList(),
    val tags: List<String> = emptyList(),
)
