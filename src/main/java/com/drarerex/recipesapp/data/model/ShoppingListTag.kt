/*
 * Pairs a tag name with the values that isFilterActive matches against ingredient options.
 */
package com.drarerex.recipesapp.data.model

data class ShoppingListTag(
    val name: String,
    val tagValues: List<String>,
)
