/*
 * Packaging unit data with a symbol and singular and plural names, each optional.
 */
package com.drarerex.recipesapp.network.response

data class PackagingUnitAPIDataModel(
    val symbol: String? = null,
    val name: String? = null,
    val namePlural: String? = null
)
