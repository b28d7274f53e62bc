/*
 * Pairs a nullable id with nullable WPCollectionData, which holds the collection's name, item
 * count and items.
 */
package com.drarerex.recipesapp.network.response

data class WPCollectionResponse(
    val id: Long?,
    val collection: WPCollectionData?,
)
