/*
 * Content sections of the config; only ads and recipes are nullable.
 */
package com.drarerex.recipesapp.data

data class Content(
    val ads: Ads?,
    val home: Home,
    val filters: Filters,
    val more: More,
    val recipes: Recipes?
)
