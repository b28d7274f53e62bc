/*
 * Holds one tag from a response, with termId read from the JSON key term_id.
 */
package com.drarerex.recipesapp.network.response

import com.google.gson.annotations.SerializedName

data class TagContent(
    val id: Long? = null,
    @SerializedName("term_id")
    val termId: Long? = null,
    val name: String? = null,
    val slug: String? = null,
    val taxonomy: String? = null
)
