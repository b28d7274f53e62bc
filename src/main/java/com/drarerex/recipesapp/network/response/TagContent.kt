package com.drarerex.recipesapp.network.response

import bc.b_2

/**
 * id and termId are separate, independently nullable fields that may differ.
 */
data class TagContent(
    val id: Long? = null,
    @b_2("term_id")
    val termId: Long? = null,
    val name: String? = null,
    val slug: String? = null,
    val taxonomy: String? = null
)
