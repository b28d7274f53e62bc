/*
 * Builds an allergen's id and name from a network tag.
 */
package com.drarerex.recipesapp.data.model

import com.drarerex.recipesapp.network.response.TagContent

data class Allergen (
    var id: Long? = null,
    var name: String? = null,

    ) {
    companion object {
        fun fromWPTag(wpTag: TagContent) = Allergen().apply {
            // Falls back to termId when id is null.
            id = wpTag.id ?: wpTag.termId
            name = wpTag.name
        }
    }
}
