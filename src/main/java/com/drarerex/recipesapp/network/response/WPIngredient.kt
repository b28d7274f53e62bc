/*
 * Describes one ingredient line with amount, unit, type and notes; every field defaults to null.
 */
package com.drarerex.recipesapp.network.response

data class WPIngredient (
    val uid: Long? = null,
    val id: Long? = null,
    val name: String? = null,
    var notes: String? = null,
    var link: WPLink? = null,
    val amount: String? = null,
    val unit: String? = null,
    val type: String? = null,
)
