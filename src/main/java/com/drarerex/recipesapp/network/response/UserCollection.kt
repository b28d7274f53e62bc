/*
 * Holds a named user collection whose item lists are grouped under string keys.
 */
package com.drarerex.recipesapp.network.response

data class UserCollection(
    val id: Int?,
    val items: Map<String, List<CollectionItem>>?,
    val name: String?,
    val nbrItems: Int?
)
