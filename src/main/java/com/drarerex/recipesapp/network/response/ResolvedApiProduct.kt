/*
 * Describes one product with its packaging, pricing, merchant and tags.
 */
package com.drarerex.recipesapp.network.response

/**
 * Every property has a default, so any can be omitted; available defaults to true rather than
 * null, and tags defaults to an empty list.
 */
data class ResolvedApiProduct(
    val id: String? = null,
    val sku: String? = null,
    val name: String? = null,
    val brandName: String? = null,
    val descriptiveSize: String? = null,
    val packagingQuantity: Float? = null,
    val packagingUnit: PackagingUnitAPIDataModel? = null,
    val imageUrl: String? = null,
    val originalPrice: Float? = null,
    val salePrice: Float? = null,
    val available: Boolean? = true,
    val merchant: StoreAPIDataModel? = null,
    val tags: List<String>? = emptyList(),
)
