/*
 * Holds a post's nullable id and content, as parsed from a category post reply.
 */
package com.drarerex.recipesapp.network.response

data class WPCategoryPostResponse(
    val id: Long?,
    val content: WPPostContent?,
)
