/*
 * Groups a named taxonomy with its display name and filter list.
 */
package com.drarerex.recipesapp.data.model

data class Taxonomy(
    var name: String?,
    var displayName: String?,
    var filters: List<Filter> = listOf()
)
