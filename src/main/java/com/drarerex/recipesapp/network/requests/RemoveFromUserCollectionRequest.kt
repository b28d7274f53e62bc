/*
 * Lists the recipe ids to remove, with the collection defaulting to inbox when omitted.
 */
package com.drarerex.recipesapp.network.requests

data class RemoveFromUserCollectionRequest(
    val recipes: List<Long>,
    val collection: String = "inbox",
)
