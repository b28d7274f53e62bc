/*
 * Holds one taxonomy term's name, slug, taxonomy and description, each defaulting to null.
 */
package com.drarerex.recipesapp.network.response

data class WPTaxonomy(
    val name: String? = null,
    val slug: String? = null,
    val taxonomy: String? = null,
    val description: String? = null
)
