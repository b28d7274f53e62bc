/*
 * Describes a store by its id, name and icon URL.
 */
package com.drarerex.recipesapp.network.response

data class StoreAPIDataModel(
    val id: String? = null,
    val name: String? = null,
    val iconUrl: String? = null
)
