/*
 * Page data with an id plus title and content sections, each nullable.
 */
package com.drarerex.recipesapp.network.response

data class PageResponse(
    val id: Long?,
    val title: PageSection?,
    val content: PageSection?
)
