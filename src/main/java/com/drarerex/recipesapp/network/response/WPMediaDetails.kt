/*
 * Carries the width and height of a media item, either of which may be null.
 */
package com.drarerex.recipesapp.network.response

data class WPMediaDetails(
    val width: Int?,
    val height: Int?,
)
