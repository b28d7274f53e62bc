/*
 * Pairs a slug string with a Long value, and neither may be null.
 */
package com.drarerex.recipesapp.data

data class QuickFilter(
    val slug: String,
    val value: Long
)
