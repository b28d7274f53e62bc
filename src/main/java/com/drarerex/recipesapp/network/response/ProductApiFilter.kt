/*
 * Product filter data with optional id, name and merchant, plus tags defaulting to empty.
 */
package com.drarerex.recipesapp.network.response

data class ProductApiFilter(
    val id: String? = null,
    val name: String? = null,
    val tags: List<String> = emptyList(),
    val merchant: StoreAPIDataModel? = null
)
