package com.drarerex.recipesapp.data

/**
 * A home carousel: the id of the recipe collection it shows.
 */
data class Carousel(
    val id: Long
)
