/*
 * Filter settings: the taxonomy names to include.
 */
package com.drarerex.recipesapp.data

data class Filters(
    val includedTaxonomies: List<String>,
)
