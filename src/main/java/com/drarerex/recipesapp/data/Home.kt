/*
 * Home screen settings; any of these lists may be null.
 */
package com.drarerex.recipesapp.data

data class Home(
    val globalExclude: List<QuickFilter>?,
    val quickFilters: List<QuickFilter>?,
    val carousels: List<Carousel>?
)
