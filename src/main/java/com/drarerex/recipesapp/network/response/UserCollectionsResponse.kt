package com.drarerex.recipesapp.network.response

/**
 * Every part may be null, so callers must check each list.
 */
data class UserCollectionsResponse(
    val inbox: UserCollection?, //User Inbox recipes
    val pushedCollections: List<UserCollection>?, //User pushed recipes
    val user: List<UserCollection>? //Collections from the user
)
