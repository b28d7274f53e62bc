package com.drarerex.recipesapp.network.response

/**
 * Items is non-null, while the id, name and count may be missing.
 */
data class WPCollectionData(
    val id: Long?,
    val name: String?, //Collection name
    val nbrItems: Int?, //Number of items
    val items: Map<String, List<WPRecipeInfo>>,
)
