/*
 * Holds the rendered form of a post's content, which may be null.
 */
package com.drarerex.recipesapp.network.response

data class WPPostContent(
    val rendered: String?
)
