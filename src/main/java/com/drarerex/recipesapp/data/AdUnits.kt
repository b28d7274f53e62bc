/*
 * Holds optional ad unit identifiers, one per screen or ad placement.
 */
package com.drarerex.recipesapp.data

data class AdUnits(
    val favourites: String?,
    val home: String?,
    val homeDiscover: String?,
    val search: String?,
    val shoplist: String?,
    val appOpen: String?
)
