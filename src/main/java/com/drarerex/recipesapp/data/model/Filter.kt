/*
 * Turns a network tag into an immutable filter with the same id, term id, name, slug and taxonomy.
 */
package com.drarerex.recipesapp.data.model

import com.drarerex.recipesapp.network.response.TagContent

data class Filter (
    val id: Long? = null,
    val termId: Long? = null,
    val name: String? = null,
    val slug: String? = null,
    val taxonomy: String? = null
) {
    companion object {
        /**
         * Both id and termId are kept, with no fallback between them.
         */
        fun fromTagContent(tagContent: TagContent) = Filter(
            id = tagContent.id,
            termId = tagContent.termId,
            name = tagContent.name,
            slug = tagContent.slug,
            taxonomy = tagContent.taxonomy,
        )
    }
}
