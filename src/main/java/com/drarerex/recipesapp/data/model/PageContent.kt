/*
 * Holds a page's title and body text as plain strings.
 */
package com.drarerex.recipesapp.data.model

data class PageContent(
    val title: String,
    val content: String
)
