package com.drarerex.recipesapp.network.response

import bc.b_2

/**
 * Each size field is nullable, so callers must handle a missing size.
 */
data class UserAvatar(
    @b_2("24")
    val imageSize24: String? = null,
    @b_2("48")
    val imageSize48: String? = null,
    @b_2("96")
    val imageSize96: String? = null
)
